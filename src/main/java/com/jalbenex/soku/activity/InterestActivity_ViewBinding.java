/*
 * Binds InterestActivity's package-private view fields to views found by id, failing at once if a
 * required view is missing or of the wrong type. Clicks on the edit, confirm and back views all go
 * to the activity's single onClick(View), which branches on the view id. unbind undoes this by
 * nulling the fields and removing the listeners; calling it a second time throws
 * IllegalStateException.
 */
package com.jalbenex.soku.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalbenex.soku.R;
import com.jalbenex.soku.view.MyGridView;
import com.jalbenex.soku.view.MyScrollView;

public class InterestActivity_ViewBinding implements Unbinder {
  private InterestActivity target;

  /**
   * Kept only so unbind can remove the click listeners.
   */
  private View tvEditView;
  private View tvConfirmView;
  private View ivBackView;

  public InterestActivity_ViewBinding(InterestActivity target) {
    // Uses the window's decor view as the root for the search by id.
    this(target, target.getWindow().getDecorView());
  }

  public InterestActivity_ViewBinding(final InterestActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used in the exception message if the view is missing.
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onClick'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    tvEditView = view;
    // A debouncing listener ignores further clicks until it re-enables itself, so a double tap
    // does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.gvSelect = Utils.findRequiredViewAsType(source, R.id.gv_select, "field 'gvSelect'", MyGridView.class);
    target.gvLeft = Utils.findRequiredViewAsType(source, R.id.gv_left, "field 'gvLeft'", MyGridView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", MyScrollView.class);
    target.llEdit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'llEdit'", LinearLayout.class);
    // The back view gets a click listener but no field on the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    InterestActivity target = this.target;
    // Guards against a second unbind after the target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEdit = null;
    target.tvConfirm = null;
    target.gvSelect = null;
    target.gvLeft = null;
    target.scrollView = null;
    target.llEdit = null;

    tvEditView.setOnClickListener(null);
    tvEditView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
