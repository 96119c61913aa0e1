/*
 * Connects the fields of a ViewHolder0 row holder to the views of an inflated row layout, and
 * later detaches them. The constructor looks up each view by id and stores it in the holder.
 * unbind clears the stored target first and then nulls every field, so the holder no longer refers
 * to the views.
 */
package com.jalbenex.soku.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalbenex.soku.R;

public class HistoryFragment2Adater$ViewHolder0_ViewBinding implements Unbinder {
  private HistoryFragment2Adater.ViewHolder0 target;

  @UiThread
  public HistoryFragment2Adater$ViewHolder0_ViewBinding(HistoryFragment2Adater.ViewHolder0 target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view found is not of the stated
    // class; the quoted field text goes into the error message.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSrc = Utils.findRequiredViewAsType(source, R.id.tv_src, "field 'tvSrc'", TextView.class);
    target.tvPriceCoin = Utils.findRequiredViewAsType(source, R.id.tv_price_coin, "field 'tvPriceCoin'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
    target.rlInfo = Utils.findRequiredViewAsType(source, R.id.rl_info, "field 'rlInfo'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryFragment2Adater.ViewHolder0 target = this.target;
    // A second call finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.tvTitle = null;
    target.tvSrc = null;
    target.tvPriceCoin = null;
    target.tvPrice = null;
    target.llPrice = null;
    target.rlInfo = null;
  }
}
