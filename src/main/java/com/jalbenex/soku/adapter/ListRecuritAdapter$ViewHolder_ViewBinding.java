/*
 * Looks up the seven views of a recruit row by id, assigns them to the holder's package-private
 * fields and keeps the holder so that unbind can clear them. The constructor runs once per
 * inflated row and belongs on the UI thread.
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
 * Binds ListRecuritAdapter.ViewHolder to the views of list_item_recruit; a missing id or a view
 * of another type throws, and unbind clears the fields.
 */
public class ListRecuritAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ListRecuritAdapter.ViewHolder target;

  @UiThread
  public ListRecuritAdapter$ViewHolder_ViewBinding(ListRecuritAdapter.ViewHolder target, View source) {
    // Stored before any lookup; if a lookup throws, the constructor never returns a binder, so
    // nothing is left to unbind.
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    // All three price views are required even though the adapter shows either the number with coin
    // and unit or the alternate label, never both.
    target.tvPriceCoin = Utils.findRequiredViewAsType(source, R.id.tv_price_coin, "field 'tvPriceCoin'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPriceUnit = Utils.findRequiredViewAsType(source, R.id.tv_price_unit, "field 'tvPriceUnit'", TextView.class);
    target.tvPriceN = Utils.findRequiredViewAsType(source, R.id.tv_price_n, "field 'tvPriceN'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local and nulling the field first means a second call sees null and throws
    // instead of clearing twice.
    ListRecuritAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDetail = null;
    target.tvDate = null;
    target.tvPriceCoin = null;
    target.tvPrice = null;
    target.tvPriceUnit = null;
    target.tvPriceN = null;
  }
}
