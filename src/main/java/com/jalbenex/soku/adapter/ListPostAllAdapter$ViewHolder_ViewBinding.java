/*
 * Looks up each view the holder needs in an inflated row by resource id, casts it to the declared
 * type and stores it in the holder's fields; unbind later drops those references again.
 * ButterKnife.bind in the holder's constructor runs this constructor, and unbind may be called at
 * most once.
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

public class ListPostAllAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets it to null, which is how a second unbind call is detected.
   */
  private ListPostAllAdapter.ViewHolder target;

  @UiThread
  public ListPostAllAdapter$ViewHolder_ViewBinding(ListPostAllAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing from the row or holds a
    // view of another type. So a layout that lacks any of these fourteen ids cannot be bound at
    // all.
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
  @CallSuper
  public void unbind() {
    // The holder reference is read and cleared before its fields. A repeated call therefore finds
    // null and throws below instead of clearing the fields twice.
    ListPostAllAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the row's views be garbage-collected even while the holder object
    // itself is still referenced.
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
