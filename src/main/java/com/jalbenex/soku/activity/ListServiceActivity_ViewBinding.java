/*
 * Connects ListServiceActivity to its layout: it looks up the drop-down menu into the activity's
 * field and routes clicks on the add view to onClick through a debouncing listener. unbind clears
 * both links and may run only once, throwing on a second call.
 */
package com.jalbenex.soku.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalbenex.soku.R;
import com.yyydjk.library.DropDownMenu;

public class ListServiceActivity_ViewBinding implements Unbinder {
  private ListServiceActivity target;

  /**
   * Kept so that unbind can detach the click listener.
   */
  private View view2131297317;

  public ListServiceActivity_ViewBinding(ListServiceActivity target) {
    // Binds against the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ListServiceActivity_ViewBinding(final ListServiceActivity target, View source) {
    this.target = target;

    View view;
    target.mDropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'mDropDownMenu'", DropDownMenu.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onClick'");
    view2131297317 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ListServiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDropDownMenu = null;

    view2131297317.setOnClickListener(null);
    view2131297317 = null;
  }
}
