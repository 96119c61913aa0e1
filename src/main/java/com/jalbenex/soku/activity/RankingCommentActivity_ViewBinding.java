/*
 * Connects RankingCommentActivity's view fields to views found by id under a source view, by
 * default the window's decor view. Clicks on the submit button and the dim area are sent to the
 * activity's onClick. A missing view or wrong type throws with the field name in the message.
 * unbind reverses this once by clearing the fields and detaching both click listeners.
 */
package com.jalbenex.soku.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalbenex.soku.R;
import com.jalbenex.soku.view.ScrollableEditText;
import com.jalbenex.soku.view.pagerSlidingTabStrip.PagerSlidingTabStrip1;

public class RankingCommentActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private RankingCommentActivity target;

  /**
   * Kept only so unbind can remove the listener set on the submit view.
   */
  private View view2131297490;

  /**
   * Kept only so unbind can remove the listener set on the hide view.
   */
  private View view2131297555;

  @UiThread
  public RankingCommentActivity_ViewBinding(RankingCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RankingCommentActivity_ViewBinding(final RankingCommentActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view2131297490 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before forwarding to onClick, so a
    // quick double tap does not post twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rlComment has no click handler, so it is only looked up and cast.
    target.rlComment = Utils.findRequiredViewAsType(source, R.id.rl_comment, "field 'rlComment'", RelativeLayout.class);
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
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", ScrollableEditText.class);
    target.psts = Utils.findRequiredViewAsType(source, R.id.mpsts, "field 'psts'", PagerSlidingTabStrip1.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.mvp, "field 'vp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankingCommentActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubmit = null;
    target.rlComment = null;
    target.viewHide = null;
    target.rlCommentBg = null;
    target.etComment = null;
    target.psts = null;
    target.vp = null;

    // Listeners are detached through the kept references because the target fields were already
    // nulled above.
    view2131297490.setOnClickListener(null);
    view2131297490 = null;
    view2131297555.setOnClickListener(null);
    view2131297555 = null;
  }
}
