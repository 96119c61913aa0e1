package com.jalbenex.soku.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalbenex.soku.R;

/**
 * Binds the selector's title and class list into MultiClassSelectorActivity.
 */
public class MultiClassSelectorActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind throws instead of clearing the fields again.
   */
  private MultiClassSelectorActivity target;

  public MultiClassSelectorActivity_ViewBinding(MultiClassSelectorActivity target) {
    // Binds against the window decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public MultiClassSelectorActivity_ViewBinding(final MultiClassSelectorActivity target, View source) {
    this.target = target;

    // Each lookup throws at bind time if the id is missing or has another view type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The view with id lv_class must be a ListView or a subclass of it, or binding throws.
    target.lvClass = Utils.findRequiredViewAsType(source, R.id.lv_class, "field 'lvClass'", ListView.class);
  }

  @Override
  public void unbind() {
    MultiClassSelectorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.lvClass = null;
  }
}
