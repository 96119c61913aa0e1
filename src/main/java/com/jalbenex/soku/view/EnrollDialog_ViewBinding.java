/*
 * Looks up four views of an EnrollDialog: two text views, the image grid and its container. It
 * stores them in the dialog's package-visible fields, and unbind sets them back to null.
 */
package com.jalbenex.soku.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalbenex.soku.R;

public class EnrollDialog_ViewBinding implements Unbinder {
  private EnrollDialog target;

  @UiThread
  public EnrollDialog_ViewBinding(EnrollDialog target) {
    // When no source view is given, views are searched from the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnrollDialog_ViewBinding(EnrollDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the layout or its view has another
    // type, so the layout must contain all four views.
    target.tv_img = Utils.findRequiredViewAsType(source, R.id.tv_img, "field 'tv_img'", TextView.class);
    target.gv_grid = Utils.findRequiredViewAsType(source, R.id.gv_grid, "field 'gv_grid'", MyGridView.class);
    target.tv_results = Utils.findRequiredViewAsType(source, R.id.tv_results, "field 'tv_results'", TextView.class);
    target.ll_img = Utils.findRequiredViewAsType(source, R.id.ll_img, "field 'll_img'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnrollDialog target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_img = null;
    target.gv_grid = null;
    target.tv_results = null;
    target.ll_img = null;
  }
}
