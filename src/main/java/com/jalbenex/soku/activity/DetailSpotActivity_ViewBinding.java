/*
 * Connects DetailSpotActivity's view fields to the views in its layout. It routes taps on the
 * contact text and the mobile row to the activity's onClick, and unbind undoes all of it. The
 * one-argument constructor binds against the window's decor view, so setContentView must already
 * have run. The two clickable views are kept in fields only so that unbind can remove their
 * listeners.
 */
package com.jalbenex.soku.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalbenex.soku.R;
import com.jalbenex.soku.view.Banner;
import com.jalbenex.soku.view.CircleImageView;

public class DetailSpotActivity_ViewBinding implements Unbinder {
  private DetailSpotActivity target;

  private View view2131296823;

  private View view2131297359;

  public DetailSpotActivity_ViewBinding(DetailSpotActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DetailSpotActivity_ViewBinding(final DetailSpotActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from the layout, so a missing view fails
    // here at bind time instead of later.
    target.slideImg = Utils.findRequiredViewAsType(source, R.id.slide_img, "field 'slideImg'", Banner.class);
    view = Utils.findRequiredView(source, R.id.tv_contact, "field 'tvContact' and method 'onClick'");
    target.tvContact = Utils.castView(view, R.id.tv_contact, "field 'tvContact'", TextView.class);
    view2131297359 = view;
    // The debouncing listener ignores repeat taps until the current one has been handled, so a
    // double tap cannot run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivUser = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'ivUser'", CircleImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvAddr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tvAddr'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    // The mobile row has no field of its own; only its click is wired.
    view = Utils.findRequiredView(source, R.id.ll_mobile, "method 'onClick'");
    view2131296823 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DetailSpotActivity target = this.target;
    // A second unbind call throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slideImg = null;
    target.tvContact = null;
    target.tvTitle = null;
    target.ivUser = null;
    target.tvUsername = null;
    target.tvDate = null;
    target.tvType = null;
    target.tvAddr = null;
    target.tvMobile = null;
    target.tvDesc = null;

    // Removing the listeners drops the anonymous classes that reference the activity.
    view2131297359.setOnClickListener(null);
    view2131297359 = null;
    view2131296823.setOnClickListener(null);
    view2131296823 = null;
  }
}
