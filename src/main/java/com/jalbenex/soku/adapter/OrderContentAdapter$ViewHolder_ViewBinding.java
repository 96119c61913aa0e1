/*
 * Copies the four row views of OrderContentAdapter's ViewHolder into the holder's fields when
 * ButterKnife.bind runs in that holder's constructor, and sets those fields back to null on
 * unbind. One binding serves one holder, and unbind may run only once.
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
 * Binds OrderContentAdapter.ViewHolder to the views of list_item_order_content; a missing id or a
 * view of another type throws, and unbind clears the fields.
 */
public class OrderContentAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null once unbind has run, which is how a second unbind is caught.
   */
  private OrderContentAdapter.ViewHolder target;

  @UiThread
  public OrderContentAdapter$ViewHolder_ViewBinding(OrderContentAdapter.ViewHolder target, View source) {
    this.target = target;

    // The quoted text only names the field in the error raised when this lookup fails.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderContentAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvPrice = null;
    target.tvLeft = null;
    target.tvTotal = null;
  }
}
