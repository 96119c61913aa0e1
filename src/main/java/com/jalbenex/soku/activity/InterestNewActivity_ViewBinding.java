/*
 * Binds the grid, the confirm text view and the scroll view to InterestNewActivity fields, and
 * sends confirm clicks through a debouncing listener to the activity's onClick, which takes no
 * arguments. unbind nulls the fields and removes that listener, and throws IllegalStateException
 * if called a second time.
 */
package com.jalbenex.soku.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalbenex.soku.R;
import com.jalbenex.soku.view.MyGridView;
import com.jalbenex.soku.view.MyScrollView;

public class InterestNewActivity_ViewBinding implements Unbinder {
  private InterestNewActivity target;

  /**
   * Kept only so unbind can remove its click listener.
   */
  private View tvConfirmView;

  public InterestNewActivity_ViewBinding(InterestNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InterestNewActivity_ViewBinding(final InterestNewActivity target, View source) {
    this.target = target;

    View view;
    target.gvGrid = Utils.findRequiredViewAsType(source, R.id.gv_grid, "field 'gvGrid'", MyGridView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The target method takes no parameters, so the clicked view is not passed on.
        target.onClick();
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", MyScrollView.class);
  }

  @Override
  public void unbind() {
    InterestNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gvGrid = null;
    target.tvConfirm = null;
    target.scrollView = null;

    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
