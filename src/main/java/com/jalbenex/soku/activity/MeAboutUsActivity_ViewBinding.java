package com.jalbenex.soku.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalbenex.soku.R;

/**
 * Binds the version text of MeAboutUsActivity and routes the rating row, the terms link and the
 * privacy link to their click methods. Clicks are debounced.
 */
public class MeAboutUsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private MeAboutUsActivity target;

  /**
   * Each clickable view is kept so that unbind can remove its listener. The version text needs no
   * field here because it is stored on the target.
   */
  private View llAboutUsRatingView;

  private View tvTermsServiceView;

  private View tvPrivacyPolicyView;

  public MeAboutUsActivity_ViewBinding(MeAboutUsActivity target) {
    // Binds against the window decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public MeAboutUsActivity_ViewBinding(final MeAboutUsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws at bind time if the id is missing or has another view type.
    target.tvVersionname = Utils.findRequiredViewAsType(source, R.id.tv_versionname, "field 'tvVersionname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_about_us_rating, "method 'onClick'");
    llAboutUsRatingView = view;
    // The debounced listener drops a tap that arrives while an earlier debounced click is still
    // pending, so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_terms_service, "method 'onTermsClick'");
    tvTermsServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTermsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy_policy, "method 'onPrivacyClick'");
    tvPrivacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrivacyClick();
      }
    });
  }

  @Override
  public void unbind() {
    MeAboutUsActivity target = this.target;
    // Throws on a second unbind, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVersionname = null;

    // Listeners hold the activity, so they are removed as well.
    llAboutUsRatingView.setOnClickListener(null);
    llAboutUsRatingView = null;
    tvTermsServiceView.setOnClickListener(null);
    tvTermsServiceView = null;
    tvPrivacyPolicyView.setOnClickListener(null);
    tvPrivacyPolicyView = null;
  }
}
