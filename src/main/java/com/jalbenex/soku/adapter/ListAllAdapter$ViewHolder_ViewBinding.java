/*
 * Connects the fourteen views of a food-style list row to a ListAllAdapter.ViewHolder and later
 * releases them. The constructor finds each field by resource id inside the row's root view.
 * unbind() drops every reference and clears the binding's link to its target, so the binding holds
 * the holder only until unbind() runs, and a second call is rejected.
 */
package com.jalbenex.soku.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalbenex.soku.R;

public class ListAllAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled and cleared here. It becomes null once unbind() has run,
   * which is how a repeated call is detected.
   */
  private ListAllAdapter.ViewHolder target;

  /**
   * Every lookup is required. If an id is missing from source, or the view is not the requested
   * class, ButterKnife throws and uses the quoted field name in the error. The inflated layout
   * therefore has to contain all fourteen ids.
   */
  @UiThread
  public ListAllAdapter$ViewHolder_ViewBinding(ListAllAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.sysRatingBar = Utils.findRequiredViewAsType(source, R.id.sys_ratingbar, "field 'sysRatingBar'", RatingBar.class);
    target.tvSort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'tvSort'", TextView.class);
    target.tvCertified = Utils.findRequiredViewAsType(source, R.id.tv_certified, "field 'tvCertified'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvRate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'tvRate'", TextView.class);
    target.llDiscount = Utils.findRequiredViewAsType(source, R.id.ll_discount, "field 'llDiscount'", LinearLayout.class);
    target.tvDiscountContent = Utils.findRequiredViewAsType(source, R.id.tv_discount_content, "field 'tvDiscountContent'", TextView.class);
    target.llCoupon = Utils.findRequiredViewAsType(source, R.id.ll_coupon, "field 'llCoupon'", LinearLayout.class);
    target.tvCouponContent = Utils.findRequiredViewAsType(source, R.id.tv_coupon_content, "field 'tvCouponContent'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
  }

  /**
   * The target is copied to a local and the field is cleared before the views are nulled. Any
   * later unbind() then reaches the exception instead of clearing the same holder twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    ListAllAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.tvTitle = null;
    target.sysRatingBar = null;
    target.tvSort = null;
    target.tvCertified = null;
    target.tvDiscount = null;
    target.tvDistance = null;
    target.tvRate = null;
    target.llDiscount = null;
    target.tvDiscountContent = null;
    target.llCoupon = null;
    target.tvCouponContent = null;
    target.llContent = null;
    target.ivTop = null;
  }
}
