/*
 * Connects each view field of a ListPostCarAdapter.ViewHolder to the child of an inflated row that
 * has the matching resource id, and drops those references again on unbind. The constructor
 * resolves every id in source through ButterKnife's findRequiredViewAsType, which fails with the
 * quoted field name in its message if a view is missing or has the wrong type. unbind works once
 * per instance, because clearing target is what marks the bindings as released.
 */
package com.jalbenex.soku.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalbenex.soku.R;
import com.jalbenex.soku.view.CircleImageView;

public class ListPostCarAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and reset to null by unbind; a null value means this binding has
   * already been released.
   */
  private ListPostCarAdapter.ViewHolder target;

  /**
   * source must be the root of the inflated row layout, since every id is looked up beneath it and
   * none of them is optional.
   */
  public ListPostCarAdapter$ViewHolder_ViewBinding(ListPostCarAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llImgList = Utils.findRequiredViewAsType(source, R.id.ll_img_list, "field 'llImgList'", LinearLayout.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv1'", ImageView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'iv2'", ImageView.class);
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv_3, "field 'iv3'", ImageView.class);
    target.ivUser = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'ivUser'", CircleImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvPriceCoin = Utils.findRequiredViewAsType(source, R.id.tv_price_coin, "field 'tvPriceCoin'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPriceN = Utils.findRequiredViewAsType(source, R.id.tv_price_n, "field 'tvPriceN'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.tvPolish = Utils.findRequiredViewAsType(source, R.id.tv_polish, "field 'tvPolish'", TextView.class);
    target.llPolish = Utils.findRequiredViewAsType(source, R.id.ll_polish, "field 'llPolish'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ListPostCarAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and fails here instead of silently nulling fields
    // on nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the binding no longer holds the holder once unbind
    // returns.
    this.target = null;

    // Nulling each field lets the views be collected even if the holder itself stays reachable.
    target.tvTitle = null;
    target.llImgList = null;
    target.iv1 = null;
    target.iv2 = null;
    target.iv3 = null;
    target.ivUser = null;
    target.tvUsername = null;
    target.tvDate = null;
    target.tvPriceCoin = null;
    target.tvPrice = null;
    target.tvPriceN = null;
    target.llContent = null;
    target.tvPolish = null;
    target.llPolish = null;
  }
}
