/*
 * ButterKnife view binding for TabBaseListFragment, found by ButterKnife.bind through its
 * _ViewBinding class name. The constructor looks up the list, the blank panel and three text views
 * in the inflated layout and assigns them to the fragment's package-visible fields. unbind sets
 * those fields back to null.
 */
package com.jalbenex.soku.fragments;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalbenex.soku.R;
import com.jalbenex.soku.view.PullToRefreshWhiteHeaderListView;

public class TabBaseListFragment_ViewBinding implements Unbinder {
  private TabBaseListFragment target;

  public TabBaseListFragment_ViewBinding(TabBaseListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or of another type; the quoted field name
    // goes into that error message.
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", PullToRefreshWhiteHeaderListView.class);
    target.tvNoFocus = Utils.findRequiredViewAsType(source, R.id.tv_no_focus, "field 'tvNoFocus'", TextView.class);
    target.tvNoLogin = Utils.findRequiredViewAsType(source, R.id.tv_no_login, "field 'tvNoLogin'", TextView.class);
    // rlBlank is bound to R.id.ll_blank.
    target.rlBlank = Utils.findRequiredViewAsType(source, R.id.ll_blank, "field 'rlBlank'", RelativeLayout.class);
    target.tvNoConnect = Utils.findRequiredViewAsType(source, R.id.tv_no_connect, "field 'tvNoConnect'", TextView.class);
  }

  @Override
  public void unbind() {
    TabBaseListFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
    target.tvNoFocus = null;
    target.tvNoLogin = null;
    target.rlBlank = null;
    target.tvNoConnect = null;
  }
}
