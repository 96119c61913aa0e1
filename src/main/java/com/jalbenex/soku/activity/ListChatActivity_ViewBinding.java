/*
 * Connects ListChatActivity to its layout: it assigns the dropDownMenu view to mDropDownMenu and
 * makes taps on tv_add call the activity's onClick through a debouncing listener. unbind undoes
 * both.
 */
package com.jalbenex.soku.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalbenex.soku.R;
import com.yyydjk.library.DropDownMenu;

public class ListChatActivity_ViewBinding implements Unbinder {
  private ListChatActivity target;

  private View tvAdd;

  public ListChatActivity_ViewBinding(ListChatActivity target) {
    // The window's decor view is the root searched for both ids.
    this(target, target.getWindow().getDecorView());
  }

  public ListChatActivity_ViewBinding(final ListChatActivity target, View source) {
    this.target = target;

    View view;
    target.mDropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'mDropDownMenu'", DropDownMenu.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onClick'");
    tvAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ListChatActivity target = this.target;
    // A second unbind throws, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDropDownMenu = null;

    tvAdd.setOnClickListener(null);
    tvAdd = null;
  }
}
