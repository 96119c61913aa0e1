/*
 * Connects CommentNewActivity to its layout. The constructor looks up each view by id under the
 * given root and stores it in the activity's fields, and gives the post button a click listener
 * that calls the activity's onClick. unbind reverses this by clearing every field and the
 * listener, and may run only once per binding.
 */
package com.jalbenex.soku.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalbenex.soku.R;
import com.jalbenex.soku.view.MyGridView;
import com.jalbenex.soku.view.ScrollableEditText;
import com.jalbenex.soku.view.TagFlowLayout;

public class CommentNewActivity_ViewBinding implements Unbinder {
  private CommentNewActivity target;

  private View postView;

  @UiThread
  public CommentNewActivity_ViewBinding(CommentNewActivity target) {
    // Without an explicit root, views are looked up in the window's decor view, so setContentView
    // has to run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentNewActivity_ViewBinding(final CommentNewActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // One lookup serves both the field and the click handler; a missing view fails here with a
    // message naming both.
    view = Utils.findRequiredView(source, R.id.tv_post, "field 'tvPost' and method 'onClick'");
    target.tvPost = Utils.castView(view, R.id.tv_post, "field 'tvPost'", TextView.class);
    // Kept so unbind can detach the listener after the activity's fields are nulled.
    postView = view;
    // The debouncing listener drops clicks that arrive right after another, which limits double
    // posts.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ratingbar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingbar'", RatingBar.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", ScrollableEditText.class);
    target.gvGrid = Utils.findRequiredViewAsType(source, R.id.gv_grid, "field 'gvGrid'", MyGridView.class);
    target.tvResults = Utils.findRequiredViewAsType(source, R.id.tv_results, "field 'tvResults'", TextView.class);
    target.etAverage = Utils.findRequiredViewAsType(source, R.id.et_average, "field 'etAverage'", EditText.class);
    target.tagLayout = Utils.findRequiredViewAsType(source, R.id.tag_layout, "field 'tagLayout'", TagFlowLayout.class);
    target.llTag = Utils.findRequiredViewAsType(source, R.id.ll_tag, "field 'llTag'", LinearLayout.class);
    target.llAverage = Utils.findRequiredViewAsType(source, R.id.ll_average, "field 'llAverage'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentNewActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvPost = null;
    target.tvName = null;
    target.ratingbar = null;
    target.tvStatus = null;
    target.etComment = null;
    target.gvGrid = null;
    target.tvResults = null;
    target.etAverage = null;
    target.tagLayout = null;
    target.llTag = null;
    target.llAverage = null;

    postView.setOnClickListener(null);
    postView = null;
  }
}
