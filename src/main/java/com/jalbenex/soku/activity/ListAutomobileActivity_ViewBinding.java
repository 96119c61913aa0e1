/*
 * Binds ListAutomobileActivity's drop-down menu field and routes clicks on R.id.tv_add to
 * target.onClick(), undoing both on unbind.
 */
package com.jalbenex.soku.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalbenex.soku.R;
import com.yyydjk.library.DropDownMenu;

public class ListAutomobileActivity_ViewBinding implements Unbinder {
  private ListAutomobileActivity target;

  /**
   * This reference is kept only so that unbind can detach the click listener from the same view.
   */
  private View view2131297317;

  public ListAutomobileActivity_ViewBinding(ListAutomobileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ListAutomobileActivity_ViewBinding(final ListAutomobileActivity target, View source) {
    this.target = target;

    View view;
    target.mDropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'mDropDownMenu'", DropDownMenu.class);
    // findRequiredView throws when R.id.tv_add is missing, so the layout has to provide it.
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onClick'");
    view2131297317 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a fast double tap is not handled
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ListAutomobileActivity target = this.target;
    // Unbinding twice throws. After that check, the target and view references are released and
    // the listener is removed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDropDownMenu = null;

    view2131297317.setOnClickListener(null);
    view2131297317 = null;
  }
}
