/*
 * Binds and releases the five views OrderBaseListFragment uses, looking them up by id in the
 * inflated fragment_list layout. Each lookup is required, so a missing or wrongly typed view fails
 * at bind time. unbind clears every field, and a second call throws.
 */
package com.jalbenex.soku.fragments;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalbenex.soku.R;
import com.jalbenex.soku.view.PullToRefreshWhiteHeaderListView;

public class OrderBaseListFragment_ViewBinding implements Unbinder {
  private OrderBaseListFragment target;

  public OrderBaseListFragment_ViewBinding(OrderBaseListFragment target, View source) {
    this.target = target;

    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", PullToRefreshWhiteHeaderListView.class);
    target.tvNoFocus = Utils.findRequiredViewAsType(source, R.id.tv_no_focus, "field 'tvNoFocus'", TextView.class);
    target.tvNoLogin = Utils.findRequiredViewAsType(source, R.id.tv_no_login, "field 'tvNoLogin'", TextView.class);
    // The blank panel field is filled from the ll_blank id and typed as RelativeLayout, so the
    // layout's view with that id must be one.
    target.rlBlank = Utils.findRequiredViewAsType(source, R.id.ll_blank, "field 'rlBlank'", RelativeLayout.class);
    target.tvNoConnect = Utils.findRequiredViewAsType(source, R.id.tv_no_connect, "field 'tvNoConnect'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderBaseListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
    target.tvNoFocus = null;
    target.tvNoLogin = null;
    target.rlBlank = null;
    target.tvNoConnect = null;
  }
}
