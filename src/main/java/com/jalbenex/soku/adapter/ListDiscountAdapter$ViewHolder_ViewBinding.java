/*
 * Fills the six fields of ListDiscountAdapter.ViewHolder from a discount row: image, title, sold
 * count, price, original price and the status badge. The holder keeps those views until unbind
 * nulls every field and forgets the target.
 */
package com.jalbenex.soku.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalbenex.soku.R;

/**
 * Binds ListDiscountAdapter.ViewHolder to the views of list_item_discount; a missing id or a view
 * of another type throws, and unbind clears the fields.
 */
public class ListDiscountAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ListDiscountAdapter.ViewHolder target;

  @UiThread
  public ListDiscountAdapter$ViewHolder_ViewBinding(ListDiscountAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSold = Utils.findRequiredViewAsType(source, R.id.tv_sold, "field 'tvSold'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvOrigin = Utils.findRequiredViewAsType(source, R.id.tv_origin, "field 'tvOrigin'", TextView.class);
    // ivStatus is requested as an ImageView, so a layout whose iv_status is some other view type
    // fails here rather than later at setImageDrawable.
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListDiscountAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is captured in a local before this.target is cleared, so its fields can still be
    // nulled afterwards.
    this.target = null;

    target.ivImg = null;
    target.tvTitle = null;
    target.tvSold = null;
    target.tvPrice = null;
    target.tvOrigin = null;
    target.ivStatus = null;
  }
}
