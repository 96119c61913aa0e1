/*
 * Looks up ListFocusLifeActivity's views by resource id and connects the title view's click to
 * onViewClicked through a debouncing listener. unbind sets the fields to null, removes that
 * listener and throws if it is called a second time.
 */
package com.jalbenex.soku.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalbenex.soku.R;
import com.jalbenex.soku.view.NoScrollViewPager;

public class ListFocusLifeActivity_ViewBinding implements Unbinder {
  private ListFocusLifeActivity target;

  /**
   * The title view is kept here so unbind can remove its listener after target.mtitle has been set
   * to null.
   */
  private View titleView;

  public ListFocusLifeActivity_ViewBinding(ListFocusLifeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ListFocusLifeActivity_ViewBinding(final ListFocusLifeActivity target, View source) {
    this.target = target;

    target.vp_essence = Utils.findRequiredViewAsType(source, R.id.vp_essence, "field 'vp_essence'", NoScrollViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.mtitle, "field 'mtitle' and method 'onViewClicked'");
    target.mtitle = view;
    titleView = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that come in quick succession, and
    // doClick passes the rest to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mtitletv = Utils.findRequiredViewAsType(source, R.id.mtitletv, "field 'mtitletv'", TextView.class);
    target.mselect = Utils.findRequiredViewAsType(source, R.id.mselect, "field 'mselect'", ImageView.class);
    target.mgray = Utils.findRequiredView(source, R.id.mgray, "field 'mgray'");
    target.rlLogin = Utils.findRequiredViewAsType(source, R.id.rl_login, "field 'rlLogin'", RelativeLayout.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
  }

  @Override
  public void unbind() {
    ListFocusLifeActivity target = this.target;
    // The stored target is set to null first, so a second call ends at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp_essence = null;
    target.mtitle = null;
    target.mtitletv = null;
    target.mselect = null;
    target.mgray = null;
    target.rlLogin = null;
    target.tvLogin = null;

    // Uses the binding's own reference, because target.mtitle was already set to null above.
    titleView.setOnClickListener(null);
    titleView = null;
  }
}
