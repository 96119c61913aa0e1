/*
 * Binds the six views of a GridDiscountAdapter.ViewHolder, two ImageViews and four TextViews, by
 * looking each up by id in the cell and casting it. unbind nulls the same six fields and clears
 * the target, so any later call throws IllegalStateException.
 */
package com.jalbenex.soku.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalbenex.soku.R;

public class GridDiscountAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GridDiscountAdapter.ViewHolder target;

  public GridDiscountAdapter$ViewHolder_ViewBinding(GridDiscountAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Any id missing from source, or bound to a view of another type, throws with the field name
    // in the message, so the layout must contain all six views.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSold = Utils.findRequiredViewAsType(source, R.id.tv_sold, "field 'tvSold'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvOrigin = Utils.findRequiredViewAsType(source, R.id.tv_origin, "field 'tvOrigin'", TextView.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
  }

  @Override
  public void unbind() {
    GridDiscountAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.tvTitle = null;
    target.tvSold = null;
    target.tvPrice = null;
    target.tvOrigin = null;
    target.ivStatus = null;
  }
}
