/*
 * Connects a ListPostRecuritAdapter.ViewHolder to the views of one inflated recruit row. The
 * constructor finds each view by id in the row and stores it in the matching holder field. unbind
 * later nulls those same fields, and it may run only once per binding.
 */
package com.jalbenex.soku.adapter;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalbenex.soku.R;

public class ListPostRecuritAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It becomes null after unbind, which is how a repeated unbind is detected.
   */
  private ListPostRecuritAdapter.ViewHolder target;

  public ListPostRecuritAdapter$ViewHolder_ViewBinding(ListPostRecuritAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row or the view has another type, quoting
    // the field name in the message. A layout change therefore fails at bind time instead of
    // leaving a null field to crash later.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvPriceCoin = Utils.findRequiredViewAsType(source, R.id.tv_price_coin, "field 'tvPriceCoin'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPriceUnit = Utils.findRequiredViewAsType(source, R.id.tv_price_unit, "field 'tvPriceUnit'", TextView.class);
    target.tvPriceN = Utils.findRequiredViewAsType(source, R.id.tv_price_n, "field 'tvPriceN'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.tvPolish = Utils.findRequiredViewAsType(source, R.id.tv_polish, "field 'tvPolish'", TextView.class);
    target.llPolish = Utils.findRequiredViewAsType(source, R.id.ll_polish, "field 'llPolish'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListPostRecuritAdapter.ViewHolder target = this.target;
    // The reference is cleared before the fields, so a second call fails here instead of quietly
    // nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDetail = null;
    target.tvDate = null;
    target.tvPriceCoin = null;
    target.tvPrice = null;
    target.tvPriceUnit = null;
    target.tvPriceN = null;
    target.llContent = null;
    target.tvPolish = null;
    target.llPolish = null;
  }
}
