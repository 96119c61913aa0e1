/*
 * Fills CouponAdater.ViewHolder's picture, title, code and take-state views from a row's root, and
 * clears them on unbind. ButterKnife.bind in the holder's constructor creates this class. Each
 * lookup throws if the id is absent or the view isn't of the expected type, so a layout change in
 * item_coupon shows up when the row is bound.
 */
package com.jalbenex.soku.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalbenex.soku.R;

public class CouponAdater$ViewHolder_ViewBinding implements Unbinder {
  private CouponAdater.ViewHolder target;

  @UiThread
  public CouponAdater$ViewHolder_ViewBinding(CouponAdater.ViewHolder target, View source) {
    this.target = target;

    target.itempic = Utils.findRequiredViewAsType(source, R.id.itempic, "field 'itempic'", ImageView.class);
    target.itemtitle = Utils.findRequiredViewAsType(source, R.id.itemtitle, "field 'itemtitle'", TextView.class);
    target.itemnum = Utils.findRequiredViewAsType(source, R.id.itemnum, "field 'itemnum'", TextView.class);
    target.itemget = Utils.findRequiredViewAsType(source, R.id.itemget, "field 'itemget'", ImageView.class);
  }

  @Override
  public void unbind() {
    CouponAdater.ViewHolder target = this.target;
    // Bindings can be cleared only once; a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itempic = null;
    target.itemtitle = null;
    target.itemnum = null;
    target.itemget = null;
  }
}
