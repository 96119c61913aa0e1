/*
 * Populates a HistoryFragment1Adater.ViewHolder with the six views of a history row: image, title,
 * source, comment count, view count and video length. unbind releases them again. The constructor
 * is marked for the UI thread, and unbind can succeed only once per binding.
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
 * Binds HistoryFragment1Adater.ViewHolder to the views of item_historyfragment1; a missing id or
 * a view of another type throws, and unbind clears the fields.
 */
public class HistoryFragment1Adater$ViewHolder_ViewBinding implements Unbinder {
  private HistoryFragment1Adater.ViewHolder target;

  @UiThread
  public HistoryFragment1Adater$ViewHolder_ViewBinding(HistoryFragment1Adater.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws on the first absent or mistyped view, so any field after a failing one
    // stays unassigned.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSrc = Utils.findRequiredViewAsType(source, R.id.tv_src, "field 'tvSrc'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.tvBrowse = Utils.findRequiredViewAsType(source, R.id.tv_browse, "field 'tvBrowse'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryFragment1Adater.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any repeat call hit the exception above.
    this.target = null;

    target.ivImg = null;
    target.tvTitle = null;
    target.tvSrc = null;
    target.tvComment = null;
    target.tvBrowse = null;
    target.tvTime = null;
  }
}
