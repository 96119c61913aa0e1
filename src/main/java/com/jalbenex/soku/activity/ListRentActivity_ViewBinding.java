/*
 * Binds ListRentActivity's drop-down menu field and a debounced click on the add view that calls
 * the activity's onClick, and clears both in unbind.
 */
package com.jalbenex.soku.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalbenex.soku.R;
import com.yyydjk.library.DropDownMenu;

public class ListRentActivity_ViewBinding implements Unbinder {
  private ListRentActivity target;

  private View tvAdd;

  public ListRentActivity_ViewBinding(ListRentActivity target) {
    // Uses the window's decor view as the root, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public ListRentActivity_ViewBinding(final ListRentActivity target, View source) {
    this.target = target;

    // Throws with the quoted description if the view is missing or of the wrong type.
    target.mDropDownMenu = Utils.findRequiredViewAsType(source,
        R.id.dropDownMenu, "field 'mDropDownMenu'", DropDownMenu.class);

    tvAdd=Utils.findRequiredView(source, R.id.tv_add, "method 'onClick'");
    tvAdd.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ListRentActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDropDownMenu = null;

    tvAdd.setOnClickListener(null);
    tvAdd = null;
  }
}
