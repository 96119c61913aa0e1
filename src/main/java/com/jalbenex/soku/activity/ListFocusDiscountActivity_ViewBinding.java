/*
 * Fills the six ListFocusDiscountActivity view fields from the layout: the refresh layout, title,
 * blank panel and its three message texts. Each view is required, so the binding fails at once if
 * one is missing. unbind sets all six back to null; the one-argument constructor searches the
 * window's decor view.
 */
package com.jalbenex.soku.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalbenex.soku.R;
import com.jalbenex.soku.view.PullToRefreshLayout;

public class ListFocusDiscountActivity_ViewBinding implements Unbinder {
  private ListFocusDiscountActivity target;

  public ListFocusDiscountActivity_ViewBinding(ListFocusDiscountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ListFocusDiscountActivity_ViewBinding(ListFocusDiscountActivity target, View source) {
    this.target = target;

    // The refresh_view id supplies the PullToRefreshLayout that the activity stores as
    // contentView.
    target.contentView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'contentView'", PullToRefreshLayout.class);
    target.tvNoFocus = Utils.findRequiredViewAsType(source, R.id.tv_no_focus, "field 'tvNoFocus'", TextView.class);
    target.tvNoLogin = Utils.findRequiredViewAsType(source, R.id.tv_no_login, "field 'tvNoLogin'", TextView.class);
    target.rlBlank = Utils.findRequiredViewAsType(source, R.id.ll_blank, "field 'rlBlank'", RelativeLayout.class);
    target.tvNoConnect = Utils.findRequiredViewAsType(source, R.id.tv_no_connect, "field 'tvNoConnect'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ListFocusDiscountActivity target = this.target;
    // A second unbind throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentView = null;
    target.tvNoFocus = null;
    target.tvNoLogin = null;
    target.rlBlank = null;
    target.tvNoConnect = null;
    target.tvTitle = null;
  }
}
