/*
 * Connects ListForRentActivity to its layout: it looks up the drop-down menu into mDropDownMenu
 * and routes taps on tv_add to the activity's onClick. ButterKnife.bind(this) creates it after
 * setContentView, and unbind drops both links; a second unbind throws.
 */
package com.jalbenex.soku.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalbenex.soku.R;
import com.yyydjk.library.DropDownMenu;

public class ListForRentActivity_ViewBinding implements Unbinder {
  private ListForRentActivity target;

  /**
   * Kept so unbind can detach the click listener from the tv_add view.
   */
  private View view2131297317;

  @UiThread
  public ListForRentActivity_ViewBinding(ListForRentActivity target) {
    // Looks views up from the window's decor view, so it works only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ListForRentActivity_ViewBinding(final ListForRentActivity target, View source) {
    this.target = target;

    View view;
    target.mDropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'mDropDownMenu'", DropDownMenu.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onClick'");
    view2131297317 = view;
    // The debouncing listener ignores a tap that arrives before the previous one is handled, so
    // rapid taps don't start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ListForRentActivity target = this.target;
    // The target is nulled on the first call, so calling unbind twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDropDownMenu = null;

    view2131297317.setOnClickListener(null);
    view2131297317 = null;
  }
}
