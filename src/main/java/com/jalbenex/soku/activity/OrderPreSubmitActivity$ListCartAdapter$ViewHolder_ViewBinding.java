/*
 * Binds a cart row holder's five views (title, price, minus, count, add) by id from an inflated
 * row, and clears them again on unbind. The constructor fills the fields at once, and unbind can
 * run only once, after which the holder keeps no view references.
 */
package com.jalbenex.soku.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalbenex.soku.R;

public class OrderPreSubmitActivity$ListCartAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderPreSubmitActivity.ListCartAdapter.ViewHolder target;

  public OrderPreSubmitActivity$ListCartAdapter$ViewHolder_ViewBinding(
      OrderPreSubmitActivity.ListCartAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.ivMinus = Utils.findRequiredViewAsType(source, R.id.iv_minus, "field 'ivMinus'", ImageView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
  }

  @Override
  public void unbind() {
    OrderPreSubmitActivity.ListCartAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding is released exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvPrice = null;
    target.ivMinus = null;
    target.tvCount = null;
    target.ivAdd = null;
  }
}
