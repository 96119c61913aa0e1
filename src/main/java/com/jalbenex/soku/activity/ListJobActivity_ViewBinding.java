/*
 * Connects a ListJobActivity to its views: it looks up the required dropDownMenu view into
 * mDropDownMenu and makes taps on tv_add call onClick through a listener that drops taps coming in
 * quick succession. unbind detaches both.
 */
package com.jalbenex.soku.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalbenex.soku.R;
import com.yyydjk.library.DropDownMenu;

public class ListJobActivity_ViewBinding implements Unbinder {
  private ListJobActivity target;

  private View view2131297317;

  public ListJobActivity_ViewBinding(ListJobActivity target) {
    // Without a given source view, the lookups run against the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  public ListJobActivity_ViewBinding(final ListJobActivity target, View source) {
    this.target = target;

    View view;
    target.mDropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'mDropDownMenu'", DropDownMenu.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onClick'");
    view2131297317 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ListJobActivity target = this.target;
    // A second unbind fails, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDropDownMenu = null;

    view2131297317.setOnClickListener(null);
    view2131297317 = null;
  }
}
