/*
 * Binds SearchOrangeActivity's view fields to layout views by id and wires iv_remove to the
 * activity's onClick through a DebouncingOnClickListener. The constructor looks views up from a
 * root view, so it has to run after the activity's content view is set. unbind then nulls every
 * bound field and detaches the click listener.
 */
package com.jalbenex.soku.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalbenex.soku.R;
import com.jalbenex.soku.view.ExpandableHeightListView;
import com.jalbenex.soku.view.PullToRefreshWhiteHeaderListView;
import com.jalbenex.soku.view.flowlayout.FlowLayout;

public class SearchOrangeActivity_ViewBinding implements Unbinder {
  private SearchOrangeActivity target;

  /**
   * Kept so that unbind can remove the click listener set on this view.
   */
  private View view2131296679;

  @UiThread
  public SearchOrangeActivity_ViewBinding(SearchOrangeActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchOrangeActivity_ViewBinding(final SearchOrangeActivity target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_remove, "field 'ivRemove' and method 'onClick'");
    target.ivRemove = Utils.castView(view, R.id.iv_remove, "field 'ivRemove'", ImageView.class);
    view2131296679 = view;
    // Clicks reach the activity through ButterKnife's debouncing listener rather than directly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.lvHistory = Utils.findRequiredViewAsType(source, R.id.lv_history, "field 'lvHistory'", ExpandableHeightListView.class);
    target.rlHistory = Utils.findRequiredViewAsType(source, R.id.rl_history, "field 'rlHistory'", RelativeLayout.class);
    target.contentListview = Utils.findRequiredViewAsType(source, R.id.content_listview, "field 'contentListview'", PullToRefreshWhiteHeaderListView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FlowLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchOrangeActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.ivRemove = null;
    target.lvHistory = null;
    target.rlHistory = null;
    target.contentListview = null;
    target.container = null;
    target.scrollView = null;

    view2131296679.setOnClickListener(null);
    view2131296679 = null;
  }
}
