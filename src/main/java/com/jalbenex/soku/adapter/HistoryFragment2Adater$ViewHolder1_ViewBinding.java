/*
 * Connects the eleven fields of a ViewHolder1 row holder, among them a rating bar, to views found
 * by id in an inflated row, and clears them again on unbind. The holder passed in is kept in
 * target until unbind, which nulls that reference before nulling each field.
 */
package com.jalbenex.soku.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalbenex.soku.R;

public class HistoryFragment2Adater$ViewHolder1_ViewBinding implements Unbinder {
  private HistoryFragment2Adater.ViewHolder1 target;

  @UiThread
  public HistoryFragment2Adater$ViewHolder1_ViewBinding(HistoryFragment2Adater.ViewHolder1 target,
      View source) {
    this.target = target;

    // Lookups run in field order. The first id that is missing from source, or found with another
    // view class, stops binding with an exception naming that field.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.sysRatingbar = Utils.findRequiredViewAsType(source, R.id.sys_ratingbar, "field 'sysRatingbar'", RatingBar.class);
    target.tvRate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'tvRate'", TextView.class);
    target.tvSrc = Utils.findRequiredViewAsType(source, R.id.tv_src, "field 'tvSrc'", TextView.class);
    target.tvSort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'tvSort'", TextView.class);
    target.tvCertified = Utils.findRequiredViewAsType(source, R.id.tv_certified, "field 'tvCertified'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
    target.rlInfo = Utils.findRequiredViewAsType(source, R.id.rl_info, "field 'rlInfo'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryFragment2Adater.ViewHolder1 target = this.target;
    // Calling unbind twice is an error: the null target left by the first call triggers this
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.tvTitle = null;
    target.sysRatingbar = null;
    target.tvRate = null;
    target.tvSrc = null;
    target.tvSort = null;
    target.tvCertified = null;
    target.tvDiscount = null;
    target.tvPrice = null;
    target.llPrice = null;
    target.rlInfo = null;
  }
}
