/*
 * Binds DetailCouponActivity's eight views by id and releases them again. Unlike the chat binding
 * it installs no click listeners, so unbind() only nulls fields.
 */
package com.jalbenex.soku.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalbenex.soku.R;
import com.jalbenex.soku.view.NoScrollListView;

public class DetailCouponActivity_ViewBinding implements Unbinder {
  private DetailCouponActivity target;

  public DetailCouponActivity_ViewBinding(DetailCouponActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public DetailCouponActivity_ViewBinding(DetailCouponActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view is of another class, which aborts the
    // rest of the binding.
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.ivQr = Utils.findRequiredViewAsType(source, R.id.iv_qr, "field 'ivQr'", ImageView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.lvContent = Utils.findRequiredViewAsType(source, R.id.lv_content, "field 'lvContent'", NoScrollListView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.rlConsume = Utils.findRequiredViewAsType(source, R.id.rl_consume, "field 'rlConsume'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    DetailCouponActivity target = this.target;
    // A second unbind() finds target already null and throws rather than silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the views be freed; reading them in the activity afterwards yields
    // null.
    target.tvCode = null;
    target.ivQr = null;
    target.ivImg = null;
    target.tvTitle = null;
    target.lvContent = null;
    target.tvLeft = null;
    target.tvTotal = null;
    target.rlConsume = null;
  }
}
