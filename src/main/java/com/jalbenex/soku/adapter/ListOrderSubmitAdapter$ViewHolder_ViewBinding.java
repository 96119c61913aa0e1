/*
 * Fills the three text fields of a ListOrderSubmitAdapter.ViewHolder from a row view, then clears
 * them on unbind. unbind can run once; a second call throws.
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
 * Binds ListOrderSubmitAdapter.ViewHolder to the views of list_item_order_submit; a missing id or
 * a view of another type throws, and unbind clears the fields.
 */
public class ListOrderSubmitAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ListOrderSubmitAdapter.ViewHolder target;

  /**
   * Meant to run on the UI thread, where the row is inflated.
   */
  @UiThread
  public ListOrderSubmitAdapter$ViewHolder_ViewBinding(ListOrderSubmitAdapter.ViewHolder target, View source) {
    this.target = target;

    // Lookups run in order, so a missing tv_price leaves tvTitle set when the exception is thrown.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListOrderSubmitAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the holder cannot be unbound twice.
    this.target = null;

    target.tvTitle = null;
    target.tvPrice = null;
    target.tvCount = null;
  }
}
