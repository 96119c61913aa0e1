/*
 * Fills ListEventActivity.mDropDownMenu with the required dropDownMenu view from the layout, and
 * clears it on unbind; the one-argument constructor searches the window's decor view.
 */
package com.jalbenex.soku.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalbenex.soku.R;
import com.yyydjk.library.DropDownMenu;

public class ListEventActivity_ViewBinding implements Unbinder {
  private ListEventActivity target;

  public ListEventActivity_ViewBinding(ListEventActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ListEventActivity_ViewBinding(ListEventActivity target, View source) {
    this.target = target;

    target.mDropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'mDropDownMenu'", DropDownMenu.class);
  }

  @Override
  public void unbind() {
    ListEventActivity target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDropDownMenu = null;
  }
}
