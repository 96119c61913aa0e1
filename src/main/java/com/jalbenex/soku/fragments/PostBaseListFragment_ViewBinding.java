/*
 * Fills the fragment's five view fields from the inflated layout and clears them again. The
 * constructor looks up each id with findRequiredViewAsType, which fails if a view is missing or
 * has another type. unbind nulls the same fields and throws if called a second time.
 */
package com.jalbenex.soku.fragments;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalbenex.soku.R;
import com.jalbenex.soku.view.PullToRefreshWhiteHeaderListView;

public class PostBaseListFragment_ViewBinding implements Unbinder {
  private PostBaseListFragment target;

  public PostBaseListFragment_ViewBinding(PostBaseListFragment target, View source) {
    this.target = target;

    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", PullToRefreshWhiteHeaderListView.class);
    target.tvNoFocus = Utils.findRequiredViewAsType(source, R.id.tv_no_focus, "field 'tvNoFocus'", TextView.class);
    target.tvNoLogin = Utils.findRequiredViewAsType(source, R.id.tv_no_login, "field 'tvNoLogin'", TextView.class);
    target.rlBlank = Utils.findRequiredViewAsType(source, R.id.ll_blank, "field 'rlBlank'", RelativeLayout.class);
    target.tvNoConnect = Utils.findRequiredViewAsType(source, R.id.tv_no_connect, "field 'tvNoConnect'", TextView.class);
  }

  @Override
  public void unbind() {
    PostBaseListFragment target = this.target;
    // target is nulled just below, so a second unbind ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
    target.tvNoFocus = null;
    target.tvNoLogin = null;
    target.rlBlank = null;
    target.tvNoConnect = null;
  }
}
