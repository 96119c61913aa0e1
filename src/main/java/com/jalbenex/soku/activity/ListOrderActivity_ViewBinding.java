package com.jalbenex.soku.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalbenex.soku.R;
import com.jalbenex.soku.view.pagerSlidingTabStrip.PagerSlidingTabStrip1;

/**
 * Binds the tab strip and the ViewPager of ListOrderActivity.
 */
public class ListOrderActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that is how a second unbind is detected.
   */
  private ListOrderActivity target;

  public ListOrderActivity_ViewBinding(ListOrderActivity target) {
    // Binds against the window decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public ListOrderActivity_ViewBinding(final ListOrderActivity target, View source) {
    this.target = target;

    // Each lookup throws at bind time if the id is missing or has another view type.
    target.mpsts = Utils.findRequiredViewAsType(source, R.id.mpsts, "field 'mpsts'", PagerSlidingTabStrip1.class);
    target.mvp = Utils.findRequiredViewAsType(source, R.id.mvp, "field 'mvp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ListOrderActivity target = this.target;
    // Unbinding twice throws rather than being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind the activity's mpsts and mvp are null.
    target.mpsts = null;
    target.mvp = null;
  }
}
