/*
 * Binds the shop-comment fragment's view fields from its layout and sends taps on the comment,
 * submit and hide views to its onClick. unbind clears those fields and the three listeners, and
 * throws if called twice.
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

public class DetailShopCommentFragment_ViewBinding implements Unbinder {
  private DetailShopCommentFragment target;

  /**
   * The three View fields keep the clickable views so unbind can remove their listeners.
   */
  private View view2131297349;

  private View view2131297490;

  private View view2131297555;

  public DetailShopCommentFragment_ViewBinding(final DetailShopCommentFragment target, View source) {
    this.target = target;

    View view;
    target.ratingbar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingbar'", RatingBar.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tvComment' and method 'onClick'");
    target.tvComment = Utils.castView(view, R.id.tv_comment, "field 'tvComment'", TextView.class);
    view2131297349 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lvComment = Utils.findRequiredViewAsType(source, R.id.lv_comment, "field 'lvComment'", ListView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view2131297490 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlComment = Utils.findRequiredViewAsType(source, R.id.rl_comment, "field 'rlComment'", RelativeLayout.class);
    // viewHide is stored as a plain View with no cast. It ends up with two listeners: this click
    // listener, and the touch listener the fragment adds in onCreateView.
    view = Utils.findRequiredView(source, R.id.view_hide, "field 'viewHide' and method 'onClick'");
    target.viewHide = view;
    view2131297555 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlCommentBg = Utils.findRequiredViewAsType(source, R.id.rl_comment_bg, "field 'rlCommentBg'", RelativeLayout.class);
    // The layout's et_comment must be a ScrollableEditText, or binding fails here.
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", ScrollableEditText.class);
  }

  @Override
  public void unbind() {
    DetailShopCommentFragment target = this.target;
    // Reached on a repeated unbind, since the first call nulled target.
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

    // Removing the listeners stops taps on these views from reaching a fragment whose fields are
    // now null.
    view2131297349.setOnClickListener(null);
    view2131297349 = null;
    view2131297490.setOnClickListener(null);
    view2131297490 = null;
    view2131297555.setOnClickListener(null);
    view2131297555 = null;
  }
}
