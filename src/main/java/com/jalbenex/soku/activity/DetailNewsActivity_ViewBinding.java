/*
 * Connects DetailNewsActivity's fields to its layout views and sends taps on twelve views to the
 * activity's single onClick. The constructor resolves each id eagerly and assigns the typed view
 * to the activity. For each clickable view it also keeps the raw view in a private field and
 * attaches a debounced listener. unbind reverses this: it nulls the activity's fields, then uses
 * the private fields to remove every listener and drops them too. Both steps work over the same
 * private fields, so a clickable view added to one must be added to the other.
 */
package com.jalbenex.soku.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.application.my.sokuadvert.AdvertImgView;
import com.jalbenex.soku.R;
import com.jalbenex.soku.view.NoScrollListView;
import com.jalbenex.soku.view.ScrollableEditText;

/**
 * Binds the article views, comment bar, share row and advert slots of DetailNewsActivity and
 * routes their taps to onClick. Clicks are debounced.
 */
public class DetailNewsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses the null to reject a second call.
   */
  private DetailNewsActivity target;

  /**
   * These twelve fields exist so that unbind can reach the clickable views; ivCommentView is the
   * only handle to the iv_comment view.
   */
  private View rlCommentView;

  private View llLikeView;

  private View llReportView;

  private View ivFocusView;

  private View llShareMmView;

  private View llShareFcView;

  private View llShareWbView;

  private View ivShareView;

  private View etCommentView;

  private View vHeaderView;

  private View vFooterView;

  private View ivCommentView;

  public DetailNewsActivity_ViewBinding(DetailNewsActivity target) {
    // Binds against the window decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup runs here, so the layout must contain all these ids; the quoted descriptions only
   * appear in the exception text.
   */
  public DetailNewsActivity_ViewBinding(final DetailNewsActivity target, View source) {
    this.target = target;

    // Reused for each clickable lookup before it is cast and stored.
    View view;
    // Each lookup throws at bind time if the id is missing or has another view type.
    target.markdownView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'markdownView'", WebView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
    target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvAuthor'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tvSource'", TextView.class);
    target.tvBrowse = Utils.findRequiredViewAsType(source, R.id.tv_browse, "field 'tvBrowse'", TextView.class);
    target.lvComment = Utils.findRequiredViewAsType(source, R.id.lv_comment, "field 'lvComment'", NoScrollListView.class);
    // rlComment is a plain View on the activity, so the found view is assigned with no cast.
    view = Utils.findRequiredView(source, R.id.rl_comment, "field 'rlComment' and method 'onClick'");
    target.rlComment = view;
    rlCommentView = view;
    // All twelve listeners forward to one onClick, which has to branch on the view it receives;
    // the debouncing listener drops a repeat tap that arrives before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ivAgree gets no listener; taps on the like row reach onClick through llLike instead.
    target.ivAgree = Utils.findRequiredViewAsType(source, R.id.iv_agree, "field 'ivAgree'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_like, "field 'llLike' and method 'onClick'");
    target.llLike = Utils.castView(view, R.id.ll_like, "field 'llLike'", LinearLayout.class);
    llLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_report, "field 'llReport' and method 'onClick'");
    target.llReport = Utils.castView(view, R.id.ll_report, "field 'llReport'", LinearLayout.class);
    llReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_focus, "field 'ivFocus' and method 'onClick'");
    target.ivFocus = Utils.castView(view, R.id.iv_focus, "field 'ivFocus'", ImageView.class);
    ivFocusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share_wechat, "field 'llShareMm' and method 'onClick'");
    target.llShareMm = Utils.castView(view, R.id.ll_share_wechat, "field 'llShareMm'", LinearLayout.class);
    llShareMmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share_moments, "field 'llShareFc' and method 'onClick'");
    target.llShareFc = Utils.castView(view, R.id.ll_share_moments, "field 'llShareFc'", LinearLayout.class);
    llShareFcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share_weibo, "field 'llShareWb' and method 'onClick'");
    target.llShareWb = Utils.castView(view, R.id.ll_share_weibo, "field 'llShareWb'", LinearLayout.class);
    llShareWbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onClick'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The comment input also carries a click listener, so a tap on the text field reaches onClick
    // as well.
    view = Utils.findRequiredView(source, R.id.et_comment, "field 'etComment' and method 'onClick'");
    target.etComment = Utils.castView(view, R.id.et_comment, "field 'etComment'", ScrollableEditText.class);
    etCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These four views get no listener and need no cleanup beyond nulling.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.lvRelative = Utils.findRequiredViewAsType(source, R.id.lv_relative, "field 'lvRelative'", NoScrollListView.class);
    target.rlReply = Utils.findRequiredViewAsType(source, R.id.rl_reply, "field 'rlReply'", RelativeLayout.class);
    target.llRelative = Utils.findRequiredViewAsType(source, R.id.ll_relative, "field 'llRelative'", LinearLayout.class);
    // Both advert slots must be AdvertImgView instances; any other view type with these ids fails
    // in castView.
    view = Utils.findRequiredView(source, R.id.v_header, "field 'vHeader' and method 'onClick'");
    target.vHeader = Utils.castView(view, R.id.v_header, "field 'vHeader'", AdvertImgView.class);
    vHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_footer, "field 'vFooter' and method 'onClick'");
    target.vFooter = Utils.castView(view, R.id.v_footer, "field 'vFooter'", AdvertImgView.class);
    vFooterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The description names only the method, so a missing iv_comment is reported as a missing
    // method binding rather than a field, and no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.iv_comment, "method 'onClick'");
    ivCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Nulling this.target before anything else makes a second call throw at once, before it
    // touches anything already cleared.
    DetailNewsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the activity's view fields are null, so code that runs on the activity after
    // unbind must not use them.
    target.markdownView = null;
    target.tvTitle = null;
    target.tvLabel = null;
    target.tvAuthor = null;
    target.tvTime = null;
    target.tvSource = null;
    target.tvBrowse = null;
    target.lvComment = null;
    target.rlComment = null;
    target.ivAgree = null;
    target.llLike = null;
    target.llReport = null;
    target.ivFocus = null;
    target.llShareMm = null;
    target.llShareFc = null;
    target.llShareWb = null;
    target.ivShare = null;
    target.etComment = null;
    target.scrollView = null;
    target.lvRelative = null;
    target.rlReply = null;
    target.llRelative = null;
    target.vHeader = null;
    target.vFooter = null;

    // Listeners hold the activity, so they are removed as well.
    rlCommentView.setOnClickListener(null);
    rlCommentView = null;
    llLikeView.setOnClickListener(null);
    llLikeView = null;
    llReportView.setOnClickListener(null);
    llReportView = null;
    ivFocusView.setOnClickListener(null);
    ivFocusView = null;
    llShareMmView.setOnClickListener(null);
    llShareMmView = null;
    llShareFcView.setOnClickListener(null);
    llShareFcView = null;
    llShareWbView.setOnClickListener(null);
    llShareWbView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    etCommentView.setOnClickListener(null);
    etCommentView = null;
    vHeaderView.setOnClickListener(null);
    vHeaderView = null;
    vFooterView.setOnClickListener(null);
    vFooterView = null;
    // This is the last of the twelve removals; each one pairs with a lookup in the constructor, so
    // the two lists must stay in step.
    ivCommentView.setOnClickListener(null);
    ivCommentView = null;
  }
}
