/*
 * Finds the order detail views by id, assigns them to OrderDetailActivity's fields and attaches
 * listeners that pass the tapped view to its onClick. Five views take clicks. Pay, cancel and
 * delete are also TextView fields, rl_code is also a field kept as a plain View, and ll_goods only
 * takes clicks. unbind nulls every field and detaches every listener, and a second call throws.
 */
package com.jalbenex.soku.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalbenex.soku.R;
import com.jalbenex.soku.view.NoScrollListView;

/**
 * Binds the order fields and the pay, cancel and delete buttons of OrderDetailActivity and
 * routes the buttons, the code row and the goods row to onClick.
 */
public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from the constructor until the first unbind.
   */
  private OrderDetailActivity target;

  /**
   * These views are kept so unbind can detach their listeners; the activity's own fields are
   * nulled separately.
   */
  private View rlCodeView;

  private View tvPayView;

  private View tvCancelView;

  private View tvDeleteView;

  private View llGoodsView;

  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Binds against the window decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws at bind time if the id is missing or has another view type.
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // rl_code needs no cast because the activity field is a plain View; the description names both
    // the field and the method, so a missing id reports both.
    view = Utils.findRequiredView(source, R.id.rl_code, "field 'rlCode' and method 'onClick'");
    target.rlCode = view;
    rlCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    // llAddress is also declared as a View, so only its presence is checked, not its type.
    target.llAddress = Utils.findRequiredView(source, R.id.ll_address, "field 'llAddress'");
    target.tvReceiver = Utils.findRequiredViewAsType(source, R.id.tv_receiver, "field 'tvReceiver'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.lvContent = Utils.findRequiredViewAsType(source, R.id.lv_content, "field 'lvContent'", NoScrollListView.class);
    // The clickable TextViews are found as a View first and then cast with castView, which throws
    // if the view at that id is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onClick'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onClick'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_goods has no activity field; only its click is bound, and onClick decides whether to open
    // the bonus detail.
    view = Utils.findRequiredView(source, R.id.ll_goods, "method 'onClick'");
    llGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    // Guards against a second unbind, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStatus = null;
    target.ivImg = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.tvCount = null;
    target.tvOrderId = null;
    target.tvTime = null;
    target.rlCode = null;
    target.tvCode = null;
    target.llAddress = null;
    target.tvReceiver = null;
    target.tvAddress = null;
    target.lvContent = null;
    target.tvPay = null;
    target.tvCancel = null;
    target.tvDelete = null;

    // Listeners hold the activity, so they are removed as well.
    rlCodeView.setOnClickListener(null);
    rlCodeView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    llGoodsView.setOnClickListener(null);
    llGoodsView = null;
  }
}
