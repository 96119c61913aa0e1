/*
 * Binds the list and state layout of EnrollMemberFragment by id when ButterKnife.bind runs, and
 * nulls them again in unbind, which throws on a second call. findRequiredViewAsType throws if
 * either view is missing or is of another type.
 */
package com.jalbenex.soku.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalbenex.soku.R;
import com.jalbenex.soku.view.PullToRefreshWhiteHeaderListView;
import com.jalbenex.soku.view.StateLayout;

public class EnrollMemberFragment_ViewBinding implements Unbinder {
  private EnrollMemberFragment target;

  public EnrollMemberFragment_ViewBinding(EnrollMemberFragment target, View source) {
    this.target = target;

    target.mlv = Utils.findRequiredViewAsType(source, R.id.mlv, "field 'mlv'", PullToRefreshWhiteHeaderListView.class);
    target.msl = Utils.findRequiredViewAsType(source, R.id.msl, "field 'msl'", StateLayout.class);
  }

  @Override
  public void unbind() {
    EnrollMemberFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mlv = null;
    target.msl = null;
  }
}
