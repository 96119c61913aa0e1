/*
 * Connects ListSportActivity to its layout: the constructor finds the drop-down menu and the add
 * button in the given root view, stores the menu in the activity and forwards debounced button
 * clicks to its onClick, while unbind clears both.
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

public class ListSportActivity_ViewBinding implements Unbinder {
  private ListSportActivity target;

  private View view7f0601c6;

  @UiThread
  public ListSportActivity_ViewBinding(ListSportActivity target) {
    // Uses the window's decor view as root, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ListSportActivity_ViewBinding(final ListSportActivity target, View source) {
    this.target = target;

    View view;
    target.mDropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'mDropDownMenu'", DropDownMenu.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onClick'");
    view7f0601c6 = view;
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
    ListSportActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDropDownMenu = null;

    view7f0601c6.setOnClickListener(null);
    view7f0601c6 = null;
  }
}
