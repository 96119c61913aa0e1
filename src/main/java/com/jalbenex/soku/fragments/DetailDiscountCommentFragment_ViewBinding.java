/*
 * Connects the fragment's annotated fields and its onClick handler to views in the inflated
 * layout. The constructor finds each required view by id, casts it to the field's type, and gives
 * tv_comment, tv_submit and view_hide a debouncing listener that forwards to onClick, keeping
 * those three views here. unbind nulls the fragment's fields and removes those listeners, and it
 * may run only once for each binding.
 */
package com.jalbenex.soku.fragments;

import android.view.View;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalbenex.soku.R;
import com.jalbenex.soku.view.ScrollableEditText;

public class DetailDiscountCommentFragment_ViewBinding implements Unbinder {
  private DetailDiscountCommentFragment target;

  private View tvCommentView;

  private View tvSubmitView;

  private View viewHideView;

  /**
   * Each lookup throws if the id is missing or the view has the wrong type; the string argument
   * names the field or method in that error.
   */
  public DetailDiscountCommentFragment_ViewBinding(final DetailDiscountCommentFragment target,
      View source) {
    this.target = target;

    View view;
    target.ratingbar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingbar'", RatingBar.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tvComment' and method 'onClick'");
    target.tvComment = Utils.castView(view, R.id.tv_comment, "field 'tvComment'", TextView.class);
    tvCommentView = view;
    // DebouncingOnClickListener ignores further clicks until the current one's posted reset runs,
    // so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lvComment = Utils.findRequiredViewAsType(source, R.id.lv_comment, "field 'lvComment'", ListView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlComment = Utils.findRequiredViewAsType(source, R.id.rl_comment, "field 'rlComment'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.view_hide, "field 'viewHide' and method 'onClick'");
    // view_hide is bound as a plain View, so no cast is needed.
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
  }

  @Override
  public void unbind() {
    DetailDiscountCommentFragment target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ratingbar = null;
    target.tvScore = null;
    target.tvComment = null;
    target.lvComment = null;
    target.tvSubmit = null;
    target.rlComment = null;
    target.viewHide = null;
    target.rlCommentBg = null;
    target.etComment = null;

    // The listeners capture the fragment, so clearing them removes that reference from the views.
    tvCommentView.setOnClickListener(null);
    tvCommentView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    viewHideView.setOnClickListener(null);
    viewHideView = null;
  }
}
