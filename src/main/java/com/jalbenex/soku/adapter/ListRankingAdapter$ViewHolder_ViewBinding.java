/*
 * Binds the row views of ListRankingAdapter.ViewHolder to an inflated list_item_food layout by id,
 * and clears them on unbind. ButterKnife.bind in the holder's constructor locates this class by
 * its name. The constructor assigns every annotated field, and unbind nulls all of them and can
 * succeed only once.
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

public class ListRankingAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ListRankingAdapter.ViewHolder target;

  @UiThread
  public ListRankingAdapter$ViewHolder_ViewBinding(ListRankingAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Any missing id or mismatched view type makes the lookup throw IllegalStateException naming
    // the field, so the layout must contain all thirteen ids.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The ratingbar field comes from the id sys_ratingbar, so renaming the field does not change
    // which view it reads.
    target.ratingbar = Utils.findRequiredViewAsType(source, R.id.sys_ratingbar, "field 'ratingbar'", RatingBar.class);
    target.tvSort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'tvSort'", TextView.class);
    target.tvCertified = Utils.findRequiredViewAsType(source, R.id.tv_certified, "field 'tvCertified'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.ivMedal = Utils.findRequiredViewAsType(source, R.id.iv_medal, "field 'ivMedal'", ImageView.class);
    target.llDiscount = Utils.findRequiredViewAsType(source, R.id.ll_discount, "field 'llDiscount'", LinearLayout.class);
    target.tvDiscountContent = Utils.findRequiredViewAsType(source, R.id.tv_discount_content, "field 'tvDiscountContent'", TextView.class);
    target.llCoupon = Utils.findRequiredViewAsType(source, R.id.ll_coupon, "field 'llCoupon'", LinearLayout.class);
    target.tvCouponContent = Utils.findRequiredViewAsType(source, R.id.tv_coupon_content, "field 'tvCouponContent'", TextView.class);
    // llContent wraps the discount and coupon rows, which the adapter shows or hides together with
    // it.
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListRankingAdapter.ViewHolder target = this.target;
    // target is nulled on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.tvTitle = null;
    target.ratingbar = null;
    target.tvSort = null;
    target.tvCertified = null;
    target.tvDiscount = null;
    target.tvDistance = null;
    target.ivMedal = null;
    target.llDiscount = null;
    target.tvDiscountContent = null;
    target.llCoupon = null;
    target.tvCouponContent = null;
    target.llContent = null;
  }
}
