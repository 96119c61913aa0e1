/*
 * Connects the fourteen views of one shop list row to a ListShowShopAdapter.ViewHolder and
 * releases them again. The constructor looks up each view by id in the row: the image, title,
 * rating bar, labels, the discount and coupon blocks, and the top marker. unbind() sets every one
 * of those fields back to null.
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

public class ListShowShopAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); after that, any further unbind() call throws.
   */
  private ListShowShopAdapter.ViewHolder target;

  @UiThread
  public ListShowShopAdapter$ViewHolder_ViewBinding(ListShowShopAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Every lookup here is required. A row layout that lacks one of these ids, or has it on a view
    // of another class, makes the constructor throw.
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

  @Override
  @CallSuper
  public void unbind() {
    ListShowShopAdapter.ViewHolder target = this.target;
    // The target is read and cleared before its fields are nulled, so a second unbind() call fails
    // fast instead of acting on a holder that has already been released.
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
