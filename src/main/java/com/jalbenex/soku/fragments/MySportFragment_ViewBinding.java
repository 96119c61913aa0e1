/*
 * Binds and releases MySportFragment's list and state-layout views. The constructor looks them up
 * in the inflated view, and unbind clears them so the fragment's callbacks can detect a destroyed
 * view.
 */
package com.jalbenex.soku.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalbenex.soku.R;
import com.jalbenex.soku.view.PullToRefreshWhiteHeaderListView;
import com.jalbenex.soku.view.StateLayout;

public class MySportFragment_ViewBinding implements Unbinder {
  private MySportFragment target;

  public MySportFragment_ViewBinding(MySportFragment target, View source) {
    this.target = target;

    target.mlv = Utils.findRequiredViewAsType(source, R.id.mlv, "field 'mlv'", PullToRefreshWhiteHeaderListView.class);
    target.msl = Utils.findRequiredViewAsType(source, R.id.msl, "field 'msl'", StateLayout.class);
  }

  @Override
  public void unbind() {
    MySportFragment target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mlv = null;
    target.msl = null;
  }
}
