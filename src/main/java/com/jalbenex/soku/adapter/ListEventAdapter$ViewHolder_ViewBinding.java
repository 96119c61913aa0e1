/*
 * Attaches the five views of an event row to ListEventAdapter.ViewHolder: cover image, title,
 * arrow icon, date text and right-hand text. unbind sets each one back to null after dropping the
 * target.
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
 * Binds ListEventAdapter.ViewHolder to the views of list_item_event; a missing id or a view of
 * another type throws, and unbind clears the fields.
 */
public class ListEventAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ListEventAdapter.ViewHolder target;

  @UiThread
  public ListEventAdapter$ViewHolder_ViewBinding(ListEventAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // iv_arrow must be an ImageView and tv_right a TextView in the row layout, or construction
    // throws.
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListEventAdapter.ViewHolder target = this.target;
    // This null check turns a second unbind on the same binding into an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.tvTitle = null;
    target.ivArrow = null;
    target.tvDate = null;
    target.tvRight = null;
  }
}
