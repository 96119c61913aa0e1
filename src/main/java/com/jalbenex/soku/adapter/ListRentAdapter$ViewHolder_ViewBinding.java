/*
 * Binds the eleven views of a rent row into the holder's package-private fields, among them three
 * image slots, the avatar, the name, the date and the price views. It keeps the holder so that
 * unbind can null them again. Binding happens once per inflated row, on the UI thread; recycled
 * rows reuse the holder stored as the view's tag and are not bound again.
 */
package com.jalbenex.soku.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalbenex.soku.R;
import com.jalbenex.soku.view.CircleImageView;

/**
 * Binds ListRentAdapter.ViewHolder to the views of list_item_rent; each lookup throws if the id
 * is missing or has another type, and unbind clears the fields again.
 */
public class ListRentAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and reset to null by the first unbind, which is how a repeated unbind
   * is detected.
   */
  private ListRentAdapter.ViewHolder target;

  @UiThread
  public ListRentAdapter$ViewHolder_ViewBinding(ListRentAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llImgList = Utils.findRequiredViewAsType(source, R.id.ll_img_list, "field 'llImgList'", LinearLayout.class);
    // iv_1 to iv_3 must be ImageViews; the adapter loads up to three pictures into them in that
    // order.
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv1'", ImageView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'iv2'", ImageView.class);
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv_3, "field 'iv3'", ImageView.class);
    // Needs the custom CircleImageView type, not a plain ImageView, or the typed lookup fails.
    target.ivUser = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'ivUser'", CircleImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvPriceCoin = Utils.findRequiredViewAsType(source, R.id.tv_price_coin, "field 'tvPriceCoin'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPriceN = Utils.findRequiredViewAsType(source, R.id.tv_price_n, "field 'tvPriceN'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // @CallSuper obliges a subclass that overrides unbind to call this version, so these fields
    // are cleared too.
    ListRentAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
  }
}
