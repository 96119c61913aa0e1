/*
 * Binds the four widget fields of ListGoodsAdapter.ViewHolder to views found by resource id in a
 * row, with each lookup required and typed, and nulls them again on unbind. Unbind works once: the
 * target is released first, so a repeat call throws IllegalStateException.
 */
package com.jalbenex.soku.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalbenex.soku.R;

public class ListGoodsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ListGoodsAdapter.ViewHolder target;

  @UiThread
  public ListGoodsAdapter$ViewHolder_ViewBinding(ListGoodsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tvDate and tvPrice must both exist in the row layout that ListGoodsAdapter inflates,
    // list_item_event.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    ListGoodsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.tvTitle = null;
    target.tvDate = null;
    target.tvPrice = null;
  }
}
