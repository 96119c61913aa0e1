/*
 * Fills the seven view fields of a ListPostForRentAdapter.ViewHolder from a row view, then clears
 * them on unbind. ButterKnife.bind in that holder's constructor leads here. Any layout bound with
 * that holder must therefore hold all seven ids, each with the matching view type.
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

/**
 * Binds ListPostForRentAdapter.ViewHolder to the views of list_item_for_rent; a missing id or a
 * view of another type throws, and unbind clears the fields.
 */
public class ListPostForRentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ListPostForRentAdapter.ViewHolder target;

  /**
   * To be run on the UI thread, where the rows are built.
   */
  @UiThread
  public ListPostForRentAdapter$ViewHolder_ViewBinding(ListPostForRentAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // iv_img must be a CircleImageView, not just an ImageView, or the lookup throws.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", CircleImageView.class);
    target.tvSort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'tvSort'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    // A lookup that throws leaves the fields before it filled and the fields after it unset.
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.tvPolish = Utils.findRequiredViewAsType(source, R.id.tv_polish, "field 'tvPolish'", TextView.class);
    target.llPolish = Utils.findRequiredViewAsType(source, R.id.ll_polish, "field 'llPolish'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied and nulled first, so a repeated unbind throws "Bindings already cleared."
    ListPostForRentAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivImg = null;
    target.tvSort = null;
    target.tvDate = null;
    target.llContent = null;
    target.tvPolish = null;
    target.llPolish = null;
  }
}
