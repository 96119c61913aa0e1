/*
 * Connects a ListMySportActivity to its layout by looking up the required mpsts tab strip and mvp
 * pager views into its fields. unbind clears both fields and fails if it is called a second time.
 */
package com.jalbenex.soku.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalbenex.soku.R;
import com.jalbenex.soku.view.pagerSlidingTabStrip.PagerSlidingTabStrip1;

public class ListMySportActivity_ViewBinding implements Unbinder {
  private ListMySportActivity target;

  public ListMySportActivity_ViewBinding(ListMySportActivity target) {
    // Uses the activity's window as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  public ListMySportActivity_ViewBinding(ListMySportActivity target, View source) {
    this.target = target;

    target.mpsts = Utils.findRequiredViewAsType(source, R.id.mpsts, "field 'mpsts'", PagerSlidingTabStrip1.class);
    target.mvp = Utils.findRequiredViewAsType(source, R.id.mvp, "field 'mvp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ListMySportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mpsts = null;
    target.mvp = null;
  }
}
