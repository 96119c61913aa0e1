/*
 * Connects a NewsCommonActivity to the views of its layout and later removes those links. The
 * constructor looks up each view the activity needs by id and fails fast if one is absent or of
 * the wrong type. It stores the views into the activity's fields and attaches a debouncing click
 * listener to the clickable ones, each forwarding to the activity's single onClick(View). The
 * clickable views are also kept in this object, so that unbind, which may run only once, can
 * detach their listeners and null both the activity's fields and its own.
 */
package com.jalbenex.soku.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.application.my.sokuadvert.AdvertImgView;
import com.jalbenex.soku.R;
import com.jalbenex.soku.view.LoadSwipeRefreshLayout;
import com.jalbenex.soku.view.NoScrollListView;
import com.jalbenex.soku.view.StateLayout;

/**
 * Implements Unbinder so the owner can release every reference taken here with one unbind call.
 */
public class NewsCommonActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; finding it already null is how unbind detects a
   * second call and throws.
   */
  private NewsCommonActivity target;

  /**
   * Each view field from here down keeps one view that received a click listener, 17 in all, so
   * unbind can remove exactly those listeners; views that only fill activity fields are not kept
   * here.
   */
  private View view2131296686;

  private View view2131296649;

  private View view2131296618;

  private View view2131297135;

  private View view2131296841;

  private View view2131296804;

  private View view2131296848;

  private View view2131296847;

  private View view2131296849;

  private View view2131297350;

  private View view2131297544;

  private View view2131297543;

  private View view2131297424;

  private View view2131296559;

  private View view2131297021;

  private View view2131297019;

  private View view2131297020;

  /**
   * Uses the window's decor view as the search root, so it finds the activity's views only after
   * the content view has been set; calling it earlier makes the first required lookup throw.
   */
  public NewsCommonActivity_ViewBinding(NewsCommonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Accepts any root view, so the same bindings can run against a hierarchy other than the
   * window's. Lookups run in order, so the first missing or mistyped view stops the constructor
   * with an exception and leaves the fields after it unset.
   */
  public NewsCommonActivity_ViewBinding(final NewsCommonActivity target, View source) {
    this.target = target;

    // Reused temporary: for each clickable view it holds the lookup result long enough to cast it
    // into the activity field, keep it for unbind and attach the listener.
    View view;
    // findRequiredViewAsType both finds and casts; the quoted description is used only in the
    // exception message when the id is absent or the type differs.
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'mSwipeLayout'", LoadSwipeRefreshLayout.class);
    // Clickable views are fetched untyped first because the same reference is needed three times:
    // for the typed activity field, for the kept field and for the listener.
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onClick'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    view2131296686 = view;
    // Every listener forwards to the same target.onClick, so the activity tells clicks apart by
    // the view it receives. The debouncing base class guards with state shared by all such
    // listeners, so after one click it drops further clicks on any of these views until the main
    // thread runs the reset it posted.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_focus, "field 'ivFocus' and method 'onClick'");
    target.ivFocus = Utils.castView(view, R.id.iv_focus, "field 'ivFocus'", ImageView.class);
    view2131296649 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_comment, "field 'ivComment' and method 'onClick'");
    target.ivComment = Utils.castView(view, R.id.iv_comment, "field 'ivComment'", ImageView.class);
    view2131296618 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_comment, "field 'rlComment' and method 'onClick'");
    target.rlComment = Utils.castView(view, R.id.rl_comment, "field 'rlComment'", RelativeLayout.class);
    view2131297135 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Display-only views are bound without listeners and are not kept in this object, so for them
    // unbind only nulls the activity's field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
    target.tvBrowse = Utils.findRequiredViewAsType(source, R.id.tv_browse, "field 'tvBrowse'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.markdownView = Utils.findRequiredViewAsType(source, R.id.markdown_view, "field 'markdownView'", WebView.class);
    target.wvright = Utils.findRequiredViewAsType(source, R.id.wv_right, "field 'wvright'", WebView.class);
    target.tvS = Utils.findRequiredViewAsType(source, R.id.tv_s, "field 'tvS'", TextView.class);
    target.tvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tvSource'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_report, "field 'llReport' and method 'onClick'");
    target.llReport = Utils.castView(view, R.id.ll_report, "field 'llReport'", LinearLayout.class);
    view2131296841 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivAgree = Utils.findRequiredViewAsType(source, R.id.iv_agree, "field 'ivAgree'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_like, "field 'llLike' and method 'onClick'");
    target.llLike = Utils.castView(view, R.id.ll_like, "field 'llLike'", LinearLayout.class);
    view2131296804 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share_wechat, "field 'llShareWechat' and method 'onClick'");
    target.llShareWechat = Utils.castView(view, R.id.ll_share_wechat, "field 'llShareWechat'", LinearLayout.class);
    view2131296848 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share_moments, "field 'llShareMoments' and method 'onClick'");
    target.llShareMoments = Utils.castView(view, R.id.ll_share_moments, "field 'llShareMoments'", LinearLayout.class);
    view2131296847 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share_weibo, "field 'llShareWeibo' and method 'onClick'");
    target.llShareWeibo = Utils.castView(view, R.id.ll_share_weibo, "field 'llShareWeibo'", LinearLayout.class);
    view2131296849 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The cast checks that the layout's view is a NoScrollListView or a subclass of it, not merely
    // any ListView.
    target.lvRelative = Utils.findRequiredViewAsType(source, R.id.lv_relative, "field 'lvRelative'", NoScrollListView.class);
    target.llRelative = Utils.findRequiredViewAsType(source, R.id.ll_relative, "field 'llRelative'", LinearLayout.class);
    target.lvComment = Utils.findRequiredViewAsType(source, R.id.lv_comment, "field 'lvComment'", NoScrollListView.class);
    target.llHot = Utils.findRequiredViewAsType(source, R.id.ll_hot, "field 'llHot'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.rlLabel = Utils.findRequiredViewAsType(source, R.id.rl_label, "field 'rlLabel'", RelativeLayout.class);
    target.sl = Utils.findRequiredViewAsType(source, R.id.sl, "field 'sl'", StateLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_comment_count, "field 'tvCommentCount' and method 'onClick'");
    target.tvCommentCount = Utils.castView(view, R.id.tv_comment_count, "field 'tvCommentCount'", TextView.class);
    view2131297350 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // vHeader and vFooter must be AdvertImgView instances; they are clickable like the buttons and
    // share the same onClick.
    view = Utils.findRequiredView(source, R.id.v_header, "field 'vHeader' and method 'onClick'");
    target.vHeader = Utils.castView(view, R.id.v_header, "field 'vHeader'", AdvertImgView.class);
    view2131297544 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_footer, "field 'vFooter' and method 'onClick'");
    target.vFooter = Utils.castView(view, R.id.v_footer, "field 'vFooter'", AdvertImgView.class);
    view2131297543 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_coment, "field 'tvMoreComent' and method 'onClick'");
    target.tvMoreComent = Utils.castView(view, R.id.tv_more_coment, "field 'tvMoreComent'", TextView.class);
    view2131297424 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // mitem and several fields below are bound as plain View with no cast, so any view type in the
    // layout satisfies them.
    target.mitem = Utils.findRequiredView(source, R.id.mitem, "field 'mitem'");
    target.itemtitle = Utils.findRequiredViewAsType(source, R.id.itemtitle, "field 'itemtitle'", TextView.class);
    target.itemlv = Utils.findRequiredViewAsType(source, R.id.itemlv, "field 'itemlv'", ListView.class);
    view = Utils.findRequiredView(source, R.id.itembt, "field 'itembt' and method 'onClick'");
    target.itembt = Utils.castView(view, R.id.itembt, "field 'itembt'", TextView.class);
    view2131296559 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mdo = Utils.findRequiredView(source, R.id.mdo, "field 'mdo'");
    target.rlreply = Utils.findRequiredView(source, R.id.rl_reply, "field 'rlreply'");
    view = Utils.findRequiredView(source, R.id.msign, "field 'msign' and method 'onClick'");
    target.msign = Utils.castView(view, R.id.msign, "field 'msign'", TextView.class);
    view2131297021 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.msign0 = Utils.findRequiredView(source, R.id.msign0, "field 'msign0'");
    view = Utils.findRequiredView(source, R.id.mshare, "field 'mshare' and method 'onClick'");
    // mshare and mshare0 take the looked-up View directly, skipping castView, so these two fields
    // accept any view type while still getting a listener.
    target.mshare = view;
    view2131297019 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mshare0, "field 'mshare0' and method 'onClick'");
    target.mshare0 = view;
    view2131297020 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mvete0 = Utils.findRequiredView(source, R.id.mvete0, "field 'mvete0'");
    target.mspace = Utils.findRequiredView(source, R.id.mspace, "field 'mspace'");
    target.mtitle = Utils.findRequiredViewAsType(source, R.id.mtitle, "field 'mtitle'", TextView.class);
    target.rlheader = Utils.findRequiredView(source, R.id.rl_header, "field 'rlheader'");
  }

  /**
   * Reads target into a local and throws IllegalStateException if an earlier call already cleared
   * it, then clears the field, so a second call fails before touching any view.
   */
  @Override
  public void unbind() {
    NewsCommonActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these activity fields drops the activity's hold on the view hierarchy, and any later
    // use of them fails with a NullPointerException instead of acting on detached views.
    target.mSwipeLayout = null;
    target.ivShare = null;
    target.ivFocus = null;
    target.ivComment = null;
    target.rlComment = null;
    target.tvTitle = null;
    target.tvLabel = null;
    target.tvBrowse = null;
    target.tvTime = null;
    target.markdownView = null;
    target.wvright = null;
    target.tvS = null;
    target.tvSource = null;
    target.llReport = null;
    target.ivAgree = null;
    target.llLike = null;
    target.llShareWechat = null;
    target.llShareMoments = null;
    target.llShareWeibo = null;
    target.lvRelative = null;
    target.llRelative = null;
    target.lvComment = null;
    target.llHot = null;
    target.scrollView = null;
    target.rlLabel = null;
    target.sl = null;
    target.tvCommentCount = null;
    target.vHeader = null;
    target.vFooter = null;
    target.tvMoreComent = null;
    target.ivBack = null;
    target.mitem = null;
    target.itemtitle = null;
    target.itemlv = null;
    target.itembt = null;
    target.mdo = null;
    target.rlreply = null;
    target.msign = null;
    target.msign0 = null;
    target.mshare = null;
    target.mshare0 = null;
    target.mvete0 = null;
    target.mspace = null;
    target.mtitle = null;
    target.rlheader = null;

    // Listeners are removed from the kept views before those references are dropped; each
    // anonymous listener captures the activity as target, so a view left holding its listener
    // would still reach the activity.
    view2131296686.setOnClickListener(null);
    view2131296686 = null;
    view2131296649.setOnClickListener(null);
    view2131296649 = null;
    view2131296618.setOnClickListener(null);
    view2131296618 = null;
    view2131297135.setOnClickListener(null);
    view2131297135 = null;
    view2131296841.setOnClickListener(null);
    view2131296841 = null;
    view2131296804.setOnClickListener(null);
    view2131296804 = null;
    view2131296848.setOnClickListener(null);
    view2131296848 = null;
    view2131296847.setOnClickListener(null);
    view2131296847 = null;
    view2131296849.setOnClickListener(null);
    view2131296849 = null;
    view2131297350.setOnClickListener(null);
    view2131297350 = null;
    view2131297544.setOnClickListener(null);
    view2131297544 = null;
    view2131297543.setOnClickListener(null);
    view2131297543 = null;
    view2131297424.setOnClickListener(null);
    view2131297424 = null;
    view2131296559.setOnClickListener(null);
    view2131296559 = null;
    view2131297021.setOnClickListener(null);
    view2131297021 = null;
    view2131297019.setOnClickListener(null);
    view2131297019 = null;
    // These pairs mirror the constructor's listener assignments one for one; adding a clickable
    // view there needs a new kept field, a setOnClickListener(null) here and a matching null for
    // the activity field above.
    view2131297020.setOnClickListener(null);
    view2131297020 = null;
  }
}
