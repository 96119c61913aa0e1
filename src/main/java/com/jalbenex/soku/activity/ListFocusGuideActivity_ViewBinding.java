/*
 * Looks up ListFocusGuideActivity's six view fields by resource id in the layout and sets them to
 * null again in unbind.
 */
package com.jalbenex.soku.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalbenex.soku.R;
import com.jalbenex.soku.view.PullToRefreshWhiteHeaderListView;

public class ListFocusGuideActivity_ViewBinding implements Unbinder {
  private ListFocusGuideActivity target;

  public ListFocusGuideActivity_ViewBinding(ListFocusGuideActivity target) {
    // The window's decor view is the root in which every id is searched.
    this(target, target.getWindow().getDecorView());
  }

  public ListFocusGuideActivity_ViewBinding(ListFocusGuideActivity target, View source) {
    this.target = target;

    // A view that is missing or of the wrong type makes the lookup fail, and the quoted text names
    // the field in that error.
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", PullToRefreshWhiteHeaderListView.class);
    target.tvNoFocus = Utils.findRequiredViewAsType(source, R.id.tv_no_focus, "field 'tvNoFocus'", TextView.class);
    target.tvNoLogin = Utils.findRequiredViewAsType(source, R.id.tv_no_login, "field 'tvNoLogin'", TextView.class);
    // The rlBlank field is bound to the ll_blank id, so the field name and the id differ.
    target.rlBlank = Utils.findRequiredViewAsType(source, R.id.ll_blank, "field 'rlBlank'", RelativeLayout.class);
    target.tvNoConnect = Utils.findRequiredViewAsType(source, R.id.tv_no_connect, "field 'tvNoConnect'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ListFocusGuideActivity target = this.target;
    // A second unbind throws. The stored target is set to null before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
    target.tvNoFocus = null;
    target.tvNoLogin = null;
    target.rlBlank = null;
    target.tvNoConnect = null;
    target.tvTitle = null;
  }
}
