/*
 * Finds ListEnrollMemberActivity's tab strip, pager and title row under a source view and assigns
 * them to its fields. It also routes clicks on the three title views to onViewClicked. The title
 * views are kept in fields only so unbind can detach their listeners. unbind also nulls the
 * activity's fields and can run only once.
 */
package com.jalbenex.soku.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalbenex.soku.R;
import com.jalbenex.soku.view.pagerSlidingTabStrip.PagerSlidingTabStrip1;

public class ListEnrollMemberActivity_ViewBinding implements Unbinder {
  private ListEnrollMemberActivity target;

  private View mtitle1View;
  private View mtitle2View;
  private View mtitle3View;

  @UiThread
  public ListEnrollMemberActivity_ViewBinding(ListEnrollMemberActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ListEnrollMemberActivity_ViewBinding(final ListEnrollMemberActivity target, View source) {
    this.target = target;

    // One local is reused for each required title view; a missing id makes findRequiredView throw.
    View view;
    target.mpsts = Utils.findRequiredViewAsType(source, R.id.mpsts, "field 'mpsts'", PagerSlidingTabStrip1.class);
    target.mvp = Utils.findRequiredViewAsType(source, R.id.mvp, "field 'mvp'", ViewPager.class);
    target.mtitle = Utils.findRequiredViewAsType(source, R.id.mtitle, "field 'mtitle'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.mtitle1, "method 'onViewClicked'");
    mtitle1View = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before forwarding the view to
    // onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mtitle2, "method 'onViewClicked'");
    mtitle2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mtitle3, "method 'onViewClicked'");
    mtitle3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ListEnrollMemberActivity target = this.target;
    // Calling unbind twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mpsts = null;
    target.mvp = null;
    target.mtitle = null;

    // Listeners are removed before the references are dropped, so the title views no longer hold
    // the activity.
    mtitle1View.setOnClickListener(null);
    mtitle1View = null;
    mtitle2View.setOnClickListener(null);
    mtitle2View = null;
    mtitle3View.setOnClickListener(null);
    mtitle3View = null;
  }
}
