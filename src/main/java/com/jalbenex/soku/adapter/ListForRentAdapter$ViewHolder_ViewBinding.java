/*
 * Binds the four widget fields of ListForRentAdapter.ViewHolder to views found by resource id in a
 * row, failing through ButterKnife if any id is missing or of another type. It nulls the fields
 * again on unbind. A second unbind throws because the target is cleared the first time.
 */
package com.jalbenex.soku.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalbenex.soku.R;
import com.jalbenex.soku.view.CircleImageView;

public class ListForRentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ListForRentAdapter.ViewHolder target;

  @UiThread
  public ListForRentAdapter$ViewHolder_ViewBinding(ListForRentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // ivImg is looked up as a CircleImageView, so the iv_img view in the layout must be that
    // class.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", CircleImageView.class);
    target.tvSort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'tvSort'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
  }

  @Override
  public void unbind() {
    ListForRentAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivImg = null;
    target.tvSort = null;
    target.tvDate = null;
  }
}
