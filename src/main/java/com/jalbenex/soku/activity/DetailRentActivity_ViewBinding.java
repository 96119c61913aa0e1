/*
 * Connects DetailRentActivity to its layout: the constructor finds each view by id in the given
 * source view, casts it to the field's type and assigns it to the activity's field. The six views
 * that have a click handler also get a DebouncingOnClickListener that forwards the click to the
 * activity's onClick. A reference to each of those views is kept, so unbind can detach the
 * listeners after clearing every bound field. unbind may run only once, and a second call throws.
 */
package com.jalbenex.soku.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalbenex.soku.R;
import com.jalbenex.soku.view.Banner;
import com.jalbenex.soku.view.CircleImageView;

public class DetailRentActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; unbind uses this field to detect a second call.
   */
  private DetailRentActivity target;

  /**
   * This field and the five that follow each hold one clickable view, so unbind can remove its
   * listener without looking the view up again.
   */
  private View view2131297359;

  private View view2131296686;

  private View view2131296649;

  private View view2131297444;

  private View view2131296938;

  private View view2131296823;

  /**
   * Uses the window's decor view as the source, so any view in the activity's layout can be found.
   */
  @UiThread
  public DetailRentActivity_ViewBinding(DetailRentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required view that is missing, or whose type does not match, fails here with an exception
   * naming the field, rather than leaving a null field.
   */
  @UiThread
  public DetailRentActivity_ViewBinding(final DetailRentActivity target, View source) {
    this.target = target;

    View view;
    target.tvPriceCoin = Utils.findRequiredViewAsType(source, R.id.tv_price_coin, "field 'tvPriceCoin'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // Clickable views are looked up first and cast in a second step, so the raw view can also be
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_contact, "field 'tvContact' and method 'onClick'");
    target.tvContact = Utils.castView(view, R.id.tv_contact, "field 'tvContact'", TextView.class);
    view2131297359 = view;
    // The debouncing listener drops repeat clicks that arrive in the same frame, so a double tap
    // does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.slideImg = Utils.findRequiredViewAsType(source, R.id.slide_img, "field 'slideImg'", Banner.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivUser = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'ivUser'", CircleImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvAddr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tvAddr'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.tvWechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'tvWechat'", TextView.class);
    target.llWechat = Utils.findRequiredViewAsType(source, R.id.ll_wechat, "field 'llWechat'", LinearLayout.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onClick'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    view2131296686 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_focus, "field 'ivFocus' and method 'onClick'");
    target.ivFocus = Utils.castView(view, R.id.iv_focus, "field 'ivFocus'", ImageView.class);
    view2131296649 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPolishInfo = Utils.findRequiredViewAsType(source, R.id.tv_polish_info, "field 'tvPolishInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_polish, "field 'tvPolish' and method 'onClick'");
    target.tvPolish = Utils.castView(view, R.id.tv_polish, "field 'tvPolish'", TextView.class);
    view2131297444 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llPolish = Utils.findRequiredViewAsType(source, R.id.ll_polish, "field 'llPolish'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.medit, "field 'medit' and method 'onClick'");
    // The field is declared as a plain View, so the view is assigned without a cast.
    target.medit = view;
    view2131296938 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPriceN = Utils.findRequiredViewAsType(source, R.id.tv_price_n, "field 'tvPriceN'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_mobile, "field 'llMobile' and method 'onClick'");
    target.llMobile = Utils.castView(view, R.id.ll_mobile, "field 'llMobile'", LinearLayout.class);
    view2131296823 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
  }

  /**
   * Clears the activity's view fields and detaches the six click listeners.
   */
  @Override
  public void unbind() {
    DetailRentActivity target = this.target;
    // A second unbind throws here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any failure after this point still counts as an unbind.
    this.target = null;

    target.tvPriceCoin = null;
    target.tvPrice = null;
    target.tvContact = null;
    target.slideImg = null;
    target.tvTitle = null;
    target.ivUser = null;
    target.tvUsername = null;
    target.tvDate = null;
    target.tvType = null;
    target.tvAddr = null;
    target.tvMobile = null;
    target.tvWechat = null;
    target.llWechat = null;
    target.tvDesc = null;
    target.ivShare = null;
    target.ivFocus = null;
    target.tvPolishInfo = null;
    target.tvPolish = null;
    target.llPolish = null;
    target.medit = null;
    target.tvPriceN = null;
    target.llMobile = null;
    target.ivBack = null;

    // Removes each listener before dropping the view reference, so the views stop calling onClick
    // on the activity.
    view2131297359.setOnClickListener(null);
    view2131297359 = null;
    view2131296686.setOnClickListener(null);
    view2131296686 = null;
    view2131296649.setOnClickListener(null);
    view2131296649 = null;
    view2131297444.setOnClickListener(null);
    view2131297444 = null;
    view2131296938.setOnClickListener(null);
    view2131296938 = null;
    view2131296823.setOnClickListener(null);
    view2131296823 = null;
  }
}
