package com.jalbenex.soku.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalbenex.soku.R;
import com.jalbenex.soku.view.PullToRefreshWhiteHeaderListView;
import com.jalbenex.soku.view.StateLayout;

/**
 * Binds the state layout and the pull-to-refresh coupon list of ListCouponActivity.
 */
public class ListCouponActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that is how a second unbind is detected.
   */
  private ListCouponActivity target;

  public ListCouponActivity_ViewBinding(ListCouponActivity target) {
    // Binds against the window decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public ListCouponActivity_ViewBinding(final ListCouponActivity target, View source) {
    this.target = target;

    // Each lookup throws at bind time if the id is missing or has another view type.
    target.msl = Utils.findRequiredViewAsType(source, R.id.msl, "field 'msl'", StateLayout.class);
    target.lvCoupon = Utils.findRequiredViewAsType(source, R.id.lv_coupon, "field 'lvCoupon'", PullToRefreshWhiteHeaderListView.class);
  }

  @Override
  public void unbind() {
    ListCouponActivity target = this.target;
    // Unbinding twice throws rather than being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind the activity's view fields are null, so touching msl or lvCoupon later fails.
    target.msl = null;
    target.lvCoupon = null;
  }
}
