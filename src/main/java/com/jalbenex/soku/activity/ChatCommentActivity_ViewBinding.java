/*
 * Stores ChatCommentActivity's six views into its fields and routes tv_post clicks to
 * target.onClick. unbind clears the fields and removes that listener.
 */
package com.jalbenex.soku.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalbenex.soku.R;
import com.jalbenex.soku.view.MyGridView;
import com.jalbenex.soku.view.ScrollableEditText;

public class ChatCommentActivity_ViewBinding implements Unbinder {
  private ChatCommentActivity target;

  /**
   * Kept so that unbind can still reach the post view after target.tvPost has been nulled.
   */
  private View tvPostView;

  @UiThread
  public ChatCommentActivity_ViewBinding(ChatCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatCommentActivity_ViewBinding(final ChatCommentActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    // One lookup serves both the tvPost field and the click wiring, and castView checks that the
    // view is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_post, "field 'tvPost' and method 'onClick'");
    target.tvPost = Utils.castView(view, R.id.tv_post, "field 'tvPost'", TextView.class);
    tvPostView = view;
    // The debouncing listener ignores a click that comes before the previous one has been handled,
    // so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", ScrollableEditText.class);
    target.gvGrid = Utils.findRequiredViewAsType(source, R.id.gv_grid, "field 'gvGrid'", MyGridView.class);
    target.tvResults = Utils.findRequiredViewAsType(source, R.id.tv_results, "field 'tvResults'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatCommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvPost = null;
    target.tvName = null;
    target.etComment = null;
    target.gvGrid = null;
    target.tvResults = null;

    // Removing the listener stops it, and the target it holds, from triggering onClick after
    // unbind.
    tvPostView.setOnClickListener(null);
    tvPostView = null;
  }
}
