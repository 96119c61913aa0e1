/*
 * Connects SearchActivity's fields and click handlers to the views in its layout, in the
 * ButterKnife style. The constructor looks up each id once, stores the typed views in the
 * activity's fields and attaches listeners to nine clickable views. unbind undoes all of it. The
 * search-back arrow and the back, shop, discount, second-hand, article and news buttons call
 * onViewClicked, while the remove and refresh icons call onClick. Both handlers receive the
 * clicked View, so they must switch on its id. Every view that has a listener is also kept in this
 * class, because unbind still needs it after the activity's fields are cleared.
 */
package com.jalbenex.soku.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalbenex.soku.R;
import com.jalbenex.soku.view.ExpandableHeightListView;
import com.jalbenex.soku.view.MyFlowLayout;
import com.jalbenex.soku.view.PullToRefreshWhiteHeaderListView;
import com.jalbenex.soku.view.flowlayout.FlowLayout;

/**
 * Binds the search box, category chooser, hot keywords, history and result list of
 * SearchActivity; the category buttons go to onViewClicked, refresh and clear-history to onClick.
 */
public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null. A null value here is how a second unbind call is detected.
   */
  private SearchActivity target;

  /**
   * Each of these View fields exists only so unbind can detach the listener later. Views that are
   * bound only as activity fields have no listener, so they need no copy here.
   */
  private View searchbackView;

  private View ivRemoveView;

  private View backView;

  private View btnShopView;

  private View btnDiscountView;

  private View btn2handView;

  private View btnArticleView;

  private View btnNewsView;

  private View ivRefreshView;

  public SearchActivity_ViewBinding(SearchActivity target) {
    // Binds against the window decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws at bind time if the id is missing or has another view type.
    view = Utils.findRequiredView(source, R.id.searchback, "field 'searchback' and method 'onViewClicked'");
    // One lookup serves both the field and the listener, so the id is resolved only once.
    target.searchback = Utils.castView(view, R.id.searchback, "field 'searchback'", ImageView.class);
    searchbackView = view;
    // ButterKnife's debouncing listener ignores further clicks until the one being handled has
    // been posted back on the main thread. A quick double tap therefore reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_remove, "field 'ivRemove' and method 'onClick'");
    target.ivRemove = Utils.castView(view, R.id.iv_remove, "field 'ivRemove'", ImageView.class);
    ivRemoveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.contentListview = Utils.findRequiredViewAsType(source, R.id.content_listview, "field 'contentListview'", PullToRefreshWhiteHeaderListView.class);
    target.ivsearch = Utils.findRequiredViewAsType(source, R.id.ivsearch, "field 'ivsearch'", ImageView.class);
    // This one is bound with no type, so msearchtype is a plain View and any view class in the
    // layout fits.
    target.msearchtype = Utils.findRequiredView(source, R.id.searchtype, "field 'msearchtype'");
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollView'", ScrollView.class);
    target.flHot = Utils.findRequiredViewAsType(source, R.id.fl_hot, "field 'flHot'", MyFlowLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FlowLayout.class);
    target.lvHistory = Utils.findRequiredViewAsType(source, R.id.lv_history, "field 'lvHistory'", ExpandableHeightListView.class);
    target.llHot = Utils.findRequiredViewAsType(source, R.id.ll_hot, "field 'llHot'", LinearLayout.class);
    target.rlHistory = Utils.findRequiredViewAsType(source, R.id.rl_history, "field 'rlHistory'", RelativeLayout.class);
    // back and the category buttons have no field in the activity. The listener is their only
    // binding, so only this class holds a reference to them.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_shop, "method 'onViewClicked'");
    btnShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_discount, "method 'onViewClicked'");
    btnDiscountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_2hand, "method 'onViewClicked'");
    btn2handView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_article, "method 'onViewClicked'");
    btnArticleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_news, "method 'onViewClicked'");
    btnNewsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_refresh, "method 'onClick'");
    ivRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Call this at most once; a second call throws because target is already null. Fields are
   * cleared first, then listeners.
   */
  @Override
  public void unbind() {
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so the binding counts as spent even if a
    // later line throws.
    this.target = null;

    target.searchback = null;
    target.etSearch = null;
    target.ivRemove = null;
    target.contentListview = null;
    target.ivsearch = null;
    target.msearchtype = null;
    target.scrollView = null;
    target.flHot = null;
    target.container = null;
    target.lvHistory = null;
    target.llHot = null;
    target.rlHistory = null;

    // Listeners hold the activity, so they are removed as well.
    searchbackView.setOnClickListener(null);
    searchbackView = null;
    ivRemoveView.setOnClickListener(null);
    ivRemoveView = null;
    backView.setOnClickListener(null);
    backView = null;
    btnShopView.setOnClickListener(null);
    btnShopView = null;
    btnDiscountView.setOnClickListener(null);
    btnDiscountView = null;
    btn2handView.setOnClickListener(null);
    btn2handView = null;
    btnArticleView.setOnClickListener(null);
    btnArticleView = null;
    btnNewsView.setOnClickListener(null);
    btnNewsView = null;
    ivRefreshView.setOnClickListener(null);
    ivRefreshView = null;
  }
}
