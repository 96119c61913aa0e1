/*
 * Binds the eight views of a deal item row onto its holder by id, and nulls them on unbind. Beyond
 * the cart row's fields it also wires the original price, remaining stock and expiry labels.
 * Construction must come before any use of the holder's fields, and unbind works only once.
 */
package com.jalbenex.soku.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalbenex.soku.R;

public class OrderPreSubmitActivity$ListPreSubmitAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderPreSubmitActivity.ListPreSubmitAdapter.ViewHolder target;

  public OrderPreSubmitActivity$ListPreSubmitAdapter$ViewHolder_ViewBinding(
      OrderPreSubmitActivity.ListPreSubmitAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or refers to a view of another type, so
    // a layout mismatch fails when the holder is built rather than later.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvOprice = Utils.findRequiredViewAsType(source, R.id.tv_oprice, "field 'tvOprice'", TextView.class);
    target.ivMinus = Utils.findRequiredViewAsType(source, R.id.iv_minus, "field 'ivMinus'", ImageView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    target.tvStore = Utils.findRequiredViewAsType(source, R.id.tv_store, "field 'tvStore'", TextView.class);
    target.tvExp = Utils.findRequiredViewAsType(source, R.id.tv_exp, "field 'tvExp'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderPreSubmitActivity.ListPreSubmitAdapter.ViewHolder target = this.target;
    // Guards against a second unbind; target is cleared before the fields, so a repeated call also
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvPrice = null;
    target.tvOprice = null;
    target.ivMinus = null;
    target.tvCount = null;
    target.ivAdd = null;
    target.tvStore = null;
    target.tvExp = null;
  }
}
