/*
 * Binds the activity's mDropDownMenu field to R.id.dropDownMenu and sends clicks on R.id.tv_add to
 * target.onClick through a debouncing listener. The one-argument constructor searches from the
 * window's decor view. unbind clears both bindings.
 */
package com.jalbenex.soku.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalbenex.soku.R;
import com.yyydjk.library.DropDownMenu;

public class ListRecuritActivity_ViewBinding implements Unbinder {
  private ListRecuritActivity target;

  private View tvAddView;

  public ListRecuritActivity_ViewBinding(ListRecuritActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ListRecuritActivity_ViewBinding(final ListRecuritActivity target, View source) {
    this.target = target;

    View view;
    target.mDropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'mDropDownMenu'", DropDownMenu.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onClick'");
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ListRecuritActivity target = this.target;
    // A second unbind call fails, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDropDownMenu = null;

    tvAddView.setOnClickListener(null);
    tvAddView = null;
  }
}
