/*
 * Connects CommentListActivity's annotated fields to views found by id under a root view, and
 * sends clicks on the submit button and the hide overlay to target.onClick. Each lookup is
 * required, so a missing id fails at bind time with the quoted field name. unbind undoes this,
 * nulling the fields and removing both click listeners.
 */
package com.jalbenex.soku.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalbenex.soku.R;
import com.jalbenex.soku.view.PullToRefreshWhiteHeaderListView;
import com.jalbenex.soku.view.ScrollableEditText;
import com.jalbenex.soku.view.flowlayout.FlowLayout;

public class CommentListActivity_ViewBinding implements Unbinder {
  private CommentListActivity target;

  private View tvSubmitView;
  private View viewHideView;

  @UiThread
  public CommentListActivity_ViewBinding(CommentListActivity target) {
    // Uses the window's decor view as root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentListActivity_ViewBinding(final CommentListActivity target, View source) {
    this.target = target;

    View view;
    target.lvComment = Utils.findRequiredViewAsType(source, R.id.lv_comment, "field 'lvComment'", PullToRefreshWhiteHeaderListView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    // The debouncing listener drops rapid repeat clicks, which keeps a quick double tap from
    // sending one comment twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlComment = Utils.findRequiredViewAsType(source, R.id.rl_comment, "field 'rlComment'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.view_hide, "field 'viewHide' and method 'onClick'");
    target.viewHide = view;
    viewHideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlCommentBg = Utils.findRequiredViewAsType(source, R.id.rl_comment_bg, "field 'rlCommentBg'", RelativeLayout.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", ScrollableEditText.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentListActivity target = this.target;
    // Unbinding a second time throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvComment = null;
    target.tvSubmit = null;
    target.rlComment = null;
    target.viewHide = null;
    target.rlCommentBg = null;
    target.etComment = null;
    target.container = null;

    // Listeners are removed so the views stop holding a reference to the activity.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    viewHideView.setOnClickListener(null);
    viewHideView = null;
  }
}
