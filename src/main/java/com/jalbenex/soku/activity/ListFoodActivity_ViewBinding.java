/*
 * Links ListFoodActivity's mDropDownMenu and tvTitle to their views by id, failing if either is
 * missing, and sets both back to null on unbind.
 */
package com.jalbenex.soku.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalbenex.soku.R;
import com.yyydjk.library.DropDownMenu;

public class ListFoodActivity_ViewBinding implements Unbinder {
  private ListFoodActivity target;

  public ListFoodActivity_ViewBinding(ListFoodActivity target) {
    // With no view given, the search covers the window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ListFoodActivity_ViewBinding(ListFoodActivity target, View source) {
    this.target = target;

    target.mDropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'mDropDownMenu'", DropDownMenu.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ListFoodActivity target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDropDownMenu = null;
    target.tvTitle = null;
  }
}
