/*
 * Forwards taps on the message row and the search icon to the fragment's onClick through
 * ButterKnife's debouncing listener, and keeps both views so that unbind can detach them later;
 * unbind may run only once.
 */
package com.jalbenex.soku.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalbenex.soku.R;

public class FirstFragment_ViewBinding implements Unbinder {
  private FirstFragment target;

  private View rlMsgView;
  private View ivSearchView;

  public FirstFragment_ViewBinding(final FirstFragment target, View source) {
    this.target = target;

    View view;
    // The string names the binding in the error raised when the id is absent.
    view = Utils.findRequiredView(source, R.id.rl_msg, "method 'onClick'");
    rlMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onClick'");
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing the listeners drops the anonymous classes' references to the fragment.
    rlMsgView.setOnClickListener(null);
    rlMsgView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
  }
}
