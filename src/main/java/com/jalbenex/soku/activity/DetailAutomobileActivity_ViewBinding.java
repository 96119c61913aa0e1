/*
 * Binds DetailAutomobileActivity's view fields to the layout by id and wires click listeners on
 * six of those views to the activity's single onClick. unbind later undoes all of it. The
 * constructor has to run after the activity's content view is set, since every lookup is required.
 * The view references kept here exist only so unbind can detach those listeners, and a second
 * unbind throws.
 */
package com.jalbenex.soku.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalbenex.soku.R;
import com.jalbenex.soku.view.Banner;

public class DetailAutomobileActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and that is how a repeated unbind is
   * detected.
   */
  private DetailAutomobileActivity target;

  /**
   * Clickable views kept only so unbind can clear their listeners.
   */
  private View tvContactView;
  private View ivShareView;
  private View ivFocusView;
  private View llMobileView;
  private View tvPolishView;
  private View mEditView;

  /**
   * Uses the window's decor view as the root, so the lookups cover the whole activity layout.
   */
  public DetailAutomobileActivity_ViewBinding(DetailAutomobileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DetailAutomobileActivity_ViewBinding(final DetailAutomobileActivity target, View source) {
    this.target = target;

    // Each required lookup throws with the quoted field description if the id is missing or the
    // view has the wrong type.
    target.tvGas = Utils.findRequiredViewAsType(source, R.id.tv_gas, "field 'tvGas'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    View view;
    // For each clickable view, the raw view is found first, then cast for the field, kept for
    // unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_contact, "field 'tvContact' and method 'onClick'");
    target.tvContact = Utils.castView(view, R.id.tv_contact, "field 'tvContact'", TextView.class);
    tvContactView = view;
    // ButterKnife's debouncing listener ignores a second click that arrives before it re-enables
    // itself, so a rapid double tap calls onClick only once. Every listener here forwards to the
    // same onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPriceCoin = Utils.findRequiredViewAsType(source, R.id.tv_price_coin, "field 'tvPriceCoin'", TextView.class);
    target.slideImg = Utils.findRequiredViewAsType(source, R.id.slide_img, "field 'slideImg'", Banner.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivUser = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'ivUser'", ImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tvBrand'", TextView.class);
    target.tvModel = Utils.findRequiredViewAsType(source, R.id.tv_model, "field 'tvModel'", TextView.class);
    target.tvGear = Utils.findRequiredViewAsType(source, R.id.tv_gear, "field 'tvGear'", TextView.class);
    target.tvKm = Utils.findRequiredViewAsType(source, R.id.tv_km, "field 'tvKm'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.tvWechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'tvWechat'", TextView.class);
    target.llWechat = Utils.findRequiredViewAsType(source, R.id.ll_wechat, "field 'llWechat'", LinearLayout.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onClick'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_focus, "field 'ivFocus' and method 'onClick'");
    target.ivFocus = Utils.castView(view, R.id.iv_focus, "field 'ivFocus'", ImageView.class);
    ivFocusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPriceN = Utils.findRequiredViewAsType(source, R.id.tv_price_n, "field 'tvPriceN'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_mobile, "field 'llMobile' and method 'onClick'");
    target.llMobile = Utils.castView(view, R.id.ll_mobile, "field 'llMobile'", LinearLayout.class);
    llMobileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ivBack is bound to its field but gets no listener here.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvPolishInfo = Utils.findRequiredViewAsType(source, R.id.tv_polish_info, "field 'tvPolishInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_polish, "field 'tvPolish' and method 'onClick'");
    target.tvPolish = Utils.castView(view, R.id.tv_polish, "field 'tvPolish'", TextView.class);
    tvPolishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llPolish = Utils.findRequiredViewAsType(source, R.id.ll_polish, "field 'llPolish'", LinearLayout.class);
    // medit is declared as a plain View, so no cast is needed.
    view = Utils.findRequiredView(source, R.id.medit, "field 'medit' and method 'onClick'");
    target.medit = view;
    mEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears target first so that a second call throws, then nulls every bound field and detaches
   * each listener.
   */
  @Override
  public void unbind() {
    DetailAutomobileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGas = null;
    target.tvPrice = null;
    target.tvContact = null;
    target.tvPriceCoin = null;
    target.slideImg = null;
    target.tvTitle = null;
    target.ivUser = null;
    target.tvUsername = null;
    target.tvDate = null;
    target.tvYear = null;
    target.tvBrand = null;
    target.tvModel = null;
    target.tvGear = null;
    target.tvKm = null;
    target.tvMobile = null;
    target.tvWechat = null;
    target.llWechat = null;
    target.tvDesc = null;
    target.ivShare = null;
    target.ivFocus = null;
    target.tvPriceN = null;
    target.llMobile = null;
    target.ivBack = null;
    target.tvPolishInfo = null;
    target.tvPolish = null;
    target.llPolish = null;
    target.medit = null;

    // Removing the listeners drops their captured references to the activity, so the views no
    // longer keep it reachable.
    tvContactView.setOnClickListener(null);
    tvContactView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    ivFocusView.setOnClickListener(null);
    ivFocusView = null;
    llMobileView.setOnClickListener(null);
    llMobileView = null;
    tvPolishView.setOnClickListener(null);
    tvPolishView = null;
    mEditView.setOnClickListener(null);
    mEditView = null;
  }
}
