/*
 * Copies view references from the inflated search layout into NewsSearchActivity's package-visible
 * fields, and clears them in unbind, following ButterKnife's Unbinder pattern. ButterKnife.bind in
 * the activity's onCreate runs this binding; the activity then uses the fields to switch between
 * its history panel and its result list.
 */
package com.jalbenex.soku.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalbenex.soku.R;
import com.jalbenex.soku.view.ExpandableHeightListView;
import com.jalbenex.soku.view.MyFlowLayout;
import com.jalbenex.soku.view.PullToRefreshWhiteHeaderListView;
import com.jalbenex.soku.view.flowlayout.FlowLayout;

public class NewsSearchActivity_ViewBinding implements Unbinder {
  private NewsSearchActivity target;

  /**
   * Looks views up under the window's decor view, so it must run after setContentView, as the
   * activity's onCreate does.
   */
  public NewsSearchActivity_ViewBinding(NewsSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is absent or belongs to a view of another type, and the string
   * names the field. A layout that lacks one of these views therefore fails at bind time. vcut
   * uses findRequiredView because its field is a plain View and needs no cast.
   */
  public NewsSearchActivity_ViewBinding(NewsSearchActivity target, View source) {
    this.target = target;

    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.flHot = Utils.findRequiredViewAsType(source, R.id.fl_hot, "field 'flHot'", MyFlowLayout.class);
    target.lvHistory = Utils.findRequiredViewAsType(source, R.id.lv_history, "field 'lvHistory'", ExpandableHeightListView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.contentListview = Utils.findRequiredViewAsType(source, R.id.content_listview, "field 'contentListview'", PullToRefreshWhiteHeaderListView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FlowLayout.class);
    target.activitySearch = Utils.findRequiredViewAsType(source, R.id.activity_search, "field 'activitySearch'", LinearLayout.class);
    target.llHistory = Utils.findRequiredViewAsType(source, R.id.ll_History, "field 'llHistory'", LinearLayout.class);
    target.mhot = Utils.findRequiredViewAsType(source, R.id.mhot, "field 'mhot'", TextView.class);
    target.vcut = Utils.findRequiredView(source, R.id.v_cut, "field 'vcut'");
  }

  @Override
  public void unbind() {
    // Nulling target before the fields makes a second unbind throw and drops this binding's hold
    // on the activity.
    NewsSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.etSearch = null;
    target.flHot = null;
    target.lvHistory = null;
    target.scrollView = null;
    target.contentListview = null;
    target.container = null;
    target.activitySearch = null;
    target.llHistory = null;
    target.mhot = null;
    target.vcut = null;
  }
}
