/*
 * Fills the service row holder's seven widget fields from the row view and clears them on unbind.
 * It is created by ButterKnife.bind in the adapter's ViewHolder. The second unbind call throws,
 * because target is emptied before the fields are reset.
 */
package com.jalbenex.soku.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalbenex.soku.R;
import com.jalbenex.soku.view.CircleImageView;

public class ListPostServiceAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; it is null after unbind, which marks the binding as cleared.
   */
  private ListPostServiceAdapter.ViewHolder target;

  @UiThread
  public ListPostServiceAdapter$ViewHolder_ViewBinding(ListPostServiceAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Fails with an error naming the field if the layout lacks the id or the view has another
    // type.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", CircleImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'tvSort'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.tvPolish = Utils.findRequiredViewAsType(source, R.id.tv_polish, "field 'tvPolish'", TextView.class);
    target.llPolish = Utils.findRequiredViewAsType(source, R.id.ll_polish, "field 'llPolish'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListPostServiceAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Emptied first so any later unbind finds null and throws.
    this.target = null;

    target.ivImg = null;
    target.tvTitle = null;
    target.tvSort = null;
    target.tvDate = null;
    target.llContent = null;
    target.tvPolish = null;
    target.llPolish = null;
  }
}
