/*
 * Connects the four row views of one service list item to a ListServiceAdapter.ViewHolder and
 * later disconnects them. The constructor looks up each view by id in the row and assigns it to
 * the matching holder field. unbind() clears those fields so the holder stops referencing the row.
 */
package com.jalbenex.soku.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalbenex.soku.R;
import com.jalbenex.soku.view.CircleImageView;

public class ListServiceAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind(); a null value marks the binding as already
   * released.
   */
  private ListServiceAdapter.ViewHolder target;

  @UiThread
  public ListServiceAdapter$ViewHolder_ViewBinding(ListServiceAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception if the row has no view with this id, or if that view is
    // not of the given class.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", CircleImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'tvSort'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListServiceAdapter.ViewHolder target = this.target;
    // unbind() works once only: the second call finds target already null and throws instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.tvTitle = null;
    target.tvSort = null;
    target.tvDate = null;
  }
}
