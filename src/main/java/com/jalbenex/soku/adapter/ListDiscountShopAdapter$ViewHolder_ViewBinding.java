/*
 * Binds the four text views of an offer row into ListDiscountShopAdapter.ViewHolder and releases
 * them on unbind. No image or badge view is looked up. The row's views are held only until unbind
 * nulls each field and drops the target.
 */
package com.jalbenex.soku.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalbenex.soku.R;

/**
 * Binds ListDiscountShopAdapter.ViewHolder to the views of list_item_discount_shop; a missing id
 * or a view of another type throws, and unbind clears the fields.
 */
public class ListDiscountShopAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ListDiscountShopAdapter.ViewHolder target;

  @UiThread
  public ListDiscountShopAdapter$ViewHolder_ViewBinding(ListDiscountShopAdapter.ViewHolder target, View source) {
    this.target = target;

    // Lookups run in this order and stop at the first failure, leaving the remaining fields at
    // null.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvOrigin = Utils.findRequiredViewAsType(source, R.id.tv_origin, "field 'tvOrigin'", TextView.class);
    target.tvSold = Utils.findRequiredViewAsType(source, R.id.tv_sold, "field 'tvSold'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListDiscountShopAdapter.ViewHolder target = this.target;
    // A second unbind throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvPrice = null;
    target.tvOrigin = null;
    target.tvSold = null;
  }
}
