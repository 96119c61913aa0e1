/*
 * Binds the four view fields of a ListJobAdapter.ViewHolder to views in a job row, and clears them
 * again on unbind. ButterKnife.bind in the holder's constructor finds this class by its name and
 * runs this constructor. unbind may run only once per instance.
 */
package com.jalbenex.soku.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalbenex.soku.R;
import com.jalbenex.soku.view.CircleImageView;

public class ListJobAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ListJobAdapter.ViewHolder target;

  public ListJobAdapter$ViewHolder_ViewBinding(ListJobAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row or the view has another type, so
    // list_item_job must contain all four views.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", CircleImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'tvSort'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
  }

  @Override
  public void unbind() {
    ListJobAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.tvTitle = null;
    target.tvSort = null;
    target.tvDate = null;
  }
}
