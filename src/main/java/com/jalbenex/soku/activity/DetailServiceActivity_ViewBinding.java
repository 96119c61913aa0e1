/*
 * Binds DetailServiceActivity's annotated fields to views found under a source view and forwards
 * clicks on six views to its onClick. The constructor looks up each view by id with required
 * lookups and casts it where the field has a specific type. Each clickable view is kept in its own
 * field so unbind can detach its listener. unbind clears all fields and listeners and works once;
 * a second call throws IllegalStateException.
 */
package com.jalbenex.soku.activity;

import android.support.annotation.CallSuper;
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

public class DetailServiceActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null is how unbind detects that bindings were
   * already cleared.
   */
  private DetailServiceActivity target;

  /**
   * This field and the five after it hold the clickable views only so unbind can remove their
   * listeners.
   */
  private View view2131296649;

  private View view2131297444;

  private View view2131296938;

  private View view2131296735;

  private View view2131296823;

  private View view2131296686;

  @UiThread
  public DetailServiceActivity_ViewBinding(DetailServiceActivity target) {
    // Uses the window's decor view as the source, so the layout must already be set; onCreate
    // calls setContentView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailServiceActivity_ViewBinding(final DetailServiceActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the error raised when the id is missing or the
    // view has another type.
    target.tvContact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'tvContact'", TextView.class);
    target.slideImg = Utils.findRequiredViewAsType(source, R.id.slide_img, "field 'slideImg'", Banner.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivUser = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'ivUser'", CircleImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvAddr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tvAddr'", TextView.class);
    target.tvShop = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'tvShop'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.tvWechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'tvWechat'", TextView.class);
    target.llWechat = Utils.findRequiredViewAsType(source, R.id.ll_wechat, "field 'llWechat'", LinearLayout.class);
    // iv_focus is both a field and a click target, so it is looked up once, cast for the field,
    // then given a listener.
    view = Utils.findRequiredView(source, R.id.iv_focus, "field 'ivFocus' and method 'onClick'");
    target.ivFocus = Utils.castView(view, R.id.iv_focus, "field 'ivFocus'", ImageView.class);
    view2131296649 = view;
    // Forwards the clicked view to onClick, whose switch on the view id chooses the action.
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
    // medit is declared as a plain View, so it is stored without a cast.
    target.medit = view;
    view2131296938 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_bottom, ll_mobile and iv_share have no activity field; they are found only to attach the
    // click listener.
    view = Utils.findRequiredView(source, R.id.ll_bottom, "method 'onClick'");
    view2131296735 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mobile, "method 'onClick'");
    view2131296823 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onClick'");
    view2131296686 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailServiceActivity target = this.target;
    // Guards against a second unbind, which would otherwise null fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first so that any later unbind call fails at the check above.
    this.target = null;

    target.tvContact = null;
    target.slideImg = null;
    target.tvTitle = null;
    target.ivUser = null;
    target.tvUsername = null;
    target.tvDate = null;
    target.tvType = null;
    target.tvAddr = null;
    target.tvShop = null;
    target.tvDesc = null;
    target.tvMobile = null;
    target.tvWechat = null;
    target.llWechat = null;
    target.ivFocus = null;
    target.tvPolishInfo = null;
    target.tvPolish = null;
    target.llPolish = null;
    target.medit = null;

    // Removing each listener stops these views from calling back into the activity after
    // unbinding.
    view2131296649.setOnClickListener(null);
    view2131296649 = null;
    view2131297444.setOnClickListener(null);
    view2131297444 = null;
    view2131296938.setOnClickListener(null);
    view2131296938 = null;
    view2131296735.setOnClickListener(null);
    view2131296735 = null;
    view2131296823.setOnClickListener(null);
    view2131296823 = null;
    view2131296686.setOnClickListener(null);
    view2131296686 = null;
  }
}
