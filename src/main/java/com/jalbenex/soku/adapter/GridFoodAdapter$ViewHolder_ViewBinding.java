/*
 * Connects a GridFoodAdapter.ViewHolder to the three views of its cell. The constructor looks up
 * each id under the source view and stores the result in the holder's package-private field.
 * Later, unbind nulls those fields and drops the held target, so a binding can be cleared only
 * once.
 */
package com.jalbenex.soku.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalbenex.soku.R;

/**
 * Binds GridFoodAdapter.ViewHolder to the views of grid_item_food; a missing id or a view of
 * another type throws, and unbind clears the fields.
 */
public class GridFoodAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GridFoodAdapter.ViewHolder target;

  @UiThread
  public GridFoodAdapter$ViewHolder_ViewBinding(GridFoodAdapter.ViewHolder target, View source) {
    this.target = target;

    // The quoted field name given as the third argument is what the thrown exception's message
    // reports when this lookup fails.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'tvRate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GridFoodAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.tvTitle = null;
    target.tvRate = null;
  }
}
