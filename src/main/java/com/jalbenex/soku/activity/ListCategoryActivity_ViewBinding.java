/*
 * Finds the activity's title text view and drop-down menu by id in a view tree, assigns them to
 * its fields, and clears them on unbind. The one-argument constructor uses the window's decor view
 * as the tree. A missing view or one of the wrong type makes the lookup fail, and a second unbind
 * throws IllegalStateException.
 */
package com.jalbenex.soku.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalbenex.soku.R;
import com.yyydjk.library.DropDownMenu;

public class ListCategoryActivity_ViewBinding implements Unbinder {
  private ListCategoryActivity target;

  @UiThread
  public ListCategoryActivity_ViewBinding(ListCategoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ListCategoryActivity_ViewBinding(ListCategoryActivity target, View source) {
    this.target = target;

    target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tvHead'", TextView.class);
    target.mDropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'mDropDownMenu'", DropDownMenu.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListCategoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes any later unbind call hit the check above.
    this.target = null;

    target.tvHead = null;
    target.mDropDownMenu = null;
  }
}
