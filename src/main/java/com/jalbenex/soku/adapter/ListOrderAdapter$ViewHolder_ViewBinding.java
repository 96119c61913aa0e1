/*
 * Fills the eight view fields of a ListOrderAdapter.ViewHolder from a row view, then clears them
 * on unbind. ButterKnife.bind in the holder's constructor leads to the constructor here, whose
 * lookups run in field order. unbind may be called once per instance.
 */
package com.jalbenex.soku.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalbenex.soku.R;

/**
 * Binds ListOrderAdapter.ViewHolder to the views of list_item_order; a missing id or a view of
 * another type throws, and unbind clears the fields.
 */
public class ListOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ListOrderAdapter.ViewHolder target;

  @UiThread
  public ListOrderAdapter$ViewHolder_ViewBinding(ListOrderAdapter.ViewHolder target, View source) {
    this.target = target;

    // The quoted field name only goes into the exception message. A failed lookup stops the
    // constructor and leaves the fields already set as they are.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied to a local and the field is nulled before the views are cleared. A second
    // call therefore finds null and throws instead of running twice.
    ListOrderAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.tvTitle = null;
    target.tvStatus = null;
    target.tvPrice = null;
    target.tvCount = null;
    target.tvDate = null;
    target.tvCancel = null;
    target.tvDelete = null;
  }
}
