/*
 * Binds the sixteen views of DetailMySportActivity from its layout and clears them again in
 * unbind. The constructor looks up each id once and assigns the typed view to the activity's
 * field, and unbind nulls the same fields. No listeners are set, so there is nothing else to
 * detach.
 */
package com.jalbenex.soku.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalbenex.soku.R;
import com.jalbenex.soku.view.StateLayout;

/**
 * Binds the state layout and the order fields of DetailMySportActivity.
 */
public class DetailMySportActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses the null to reject a second call.
   */
  private DetailMySportActivity target;

  public DetailMySportActivity_ViewBinding(DetailMySportActivity target) {
    // Binds against the window decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in order, and the first missing or mistyped view aborts the bind with an
   * exception, leaving only the fields before it assigned.
   */
  public DetailMySportActivity_ViewBinding(final DetailMySportActivity target, View source) {
    this.target = target;

    // Each lookup throws at bind time if the id is missing or has another view type.
    target.msl = Utils.findRequiredViewAsType(source, R.id.msl, "field 'msl'", StateLayout.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    // llCode is looked up with no type check, so any View subclass with this id satisfies it; the
    // activity only changes its visibility.
    target.llCode = Utils.findRequiredView(source, R.id.ll_code, "field 'llCode'");
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.ivQr = Utils.findRequiredViewAsType(source, R.id.iv_qr, "field 'ivQr'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    // A second call throws because target has already been nulled; afterwards the activity's view
    // fields are null, so show must not run after unbind.
    DetailMySportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msl = null;
    target.ivImg = null;
    target.tvTitle = null;
    target.tvStatus = null;
    target.llCode = null;
    target.tvCode = null;
    target.ivQr = null;
    target.tvName = null;
    target.tvMobile = null;
    target.tvEmail = null;
    target.tvRemark = null;
    target.tvCount = null;
    target.tvPrice = null;
    target.tvTotal = null;
    target.tvOrderId = null;
    target.tvTime = null;
  }
}
