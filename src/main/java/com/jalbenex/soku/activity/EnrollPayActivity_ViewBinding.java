/*
 * Binds the enrolment payment screen of EnrollPayActivity: fifteen display views are looked up by
 * id and written to the activity, and six tap targets are wired to its onViewClicked.
 * onViewClicked receives the tapped view and must branch on its id. Only mservice is both a field
 * and a tap target; the other five tap targets are held only by this binding, which is why it
 * keeps a View per listener. unbind clears the sixteen activity fields and all six listeners, and
 * it can run once.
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
import com.jalbenex.soku.view.CircleImageView;

/**
 * Binds the sport summary, the full-price and deposit options and the agreement row of
 * EnrollPayActivity and routes the option, agreement, terms, confirm and service taps to
 * onViewClicked. Clicks are debounced.
 */
public class EnrollPayActivity_ViewBinding implements Unbinder {
  /**
   * Null marks a cleared binding, and unbind checks it before touching any field.
   */
  private EnrollPayActivity target;

  private View mserviceView;

  /**
   * mcb0, mconfirm, mlink0, mmoney0 and morder0 have no activity field, so these references are
   * the only way unbind can reach their views.
   */
  private View mcb0View;

  private View mconfirmView;

  private View mlink0View;

  private View mmoney0View;

  private View morder0View;

  public EnrollPayActivity_ViewBinding(EnrollPayActivity target) {
    // Binds against the window decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in order and throw on the first missing id or wrong type; fields bound before that
   * point remain assigned.
   */
  public EnrollPayActivity_ViewBinding(final EnrollPayActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws at bind time if the id is missing or has another view type.
    target.itemhead = Utils.findRequiredViewAsType(source, R.id.itemhead, "field 'itemhead'", CircleImageView.class);
    target.itempic = Utils.findRequiredViewAsType(source, R.id.itempic, "field 'itempic'", ImageView.class);
    target.itemtitle = Utils.findRequiredViewAsType(source, R.id.itemtitle, "field 'itemtitle'", TextView.class);
    target.itemloca = Utils.findRequiredViewAsType(source, R.id.itemloca, "field 'itemloca'", TextView.class);
    target.itemdate = Utils.findRequiredViewAsType(source, R.id.itemdate, "field 'itemdate'", TextView.class);
    target.itemway = Utils.findRequiredViewAsType(source, R.id.itemway, "field 'itemway'", TextView.class);
    target.itemname = Utils.findRequiredViewAsType(source, R.id.itemname, "field 'itemname'", TextView.class);
    target.itemnum = Utils.findRequiredViewAsType(source, R.id.itemnum, "field 'itemnum'", TextView.class);
    target.mmoneyiv = Utils.findRequiredViewAsType(source, R.id.mmoneyiv, "field 'mmoneyiv'", ImageView.class);
    target.mmoney = Utils.findRequiredViewAsType(source, R.id.mmoney, "field 'mmoney'", TextView.class);
    target.morderiv = Utils.findRequiredViewAsType(source, R.id.morderiv, "field 'morderiv'", ImageView.class);
    target.morder = Utils.findRequiredViewAsType(source, R.id.morder, "field 'morder'", TextView.class);
    target.mprice = Utils.findRequiredViewAsType(source, R.id.mprice, "field 'mprice'", TextView.class);
    // mcb and mlink are display-only; the tappable ids mcb0 and mlink0 are bound separately below.
    target.mcb = Utils.findRequiredViewAsType(source, R.id.mcb, "field 'mcb'", ImageView.class);
    target.mlink = Utils.findRequiredViewAsType(source, R.id.mlink, "field 'mlink'", TextView.class);
    // The view is fetched as a plain View so the same reference carries both the typed field and
    // the listener; castView throws unless it is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.mservice, "field 'mservice' and method 'onViewClicked'");
    target.mservice = Utils.castView(view, R.id.mservice, "field 'mservice'", LinearLayout.class);
    mserviceView = view;
    // All six listeners share ButterKnife's single debounce flag, so a rapid second tap on any of
    // them, such as confirm right after an option, is ignored until the main thread re-enables
    // clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Listener-only binding: the description names just the method, and nothing is written to the
    // activity.
    view = Utils.findRequiredView(source, R.id.mcb0, "method 'onViewClicked'");
    mcb0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mconfirm, "method 'onViewClicked'");
    mconfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mlink0, "method 'onViewClicked'");
    mlink0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mmoney0, "method 'onViewClicked'");
    mmoney0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.morder0, "method 'onViewClicked'");
    morder0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets the clears proceed after the field has been nulled as the once-only
    // marker.
    EnrollPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind, any activity code that reads these sees null.
    target.itemhead = null;
    target.itempic = null;
    target.itemtitle = null;
    target.itemloca = null;
    target.itemdate = null;
    target.itemway = null;
    target.itemname = null;
    target.itemnum = null;
    target.mmoneyiv = null;
    target.mmoney = null;
    target.morderiv = null;
    target.morder = null;
    target.mprice = null;
    target.mcb = null;
    target.mlink = null;
    target.mservice = null;

    // Listeners hold the activity, so they are removed as well.
    mserviceView.setOnClickListener(null);
    mserviceView = null;
    mcb0View.setOnClickListener(null);
    mcb0View = null;
    mconfirmView.setOnClickListener(null);
    mconfirmView = null;
    mlink0View.setOnClickListener(null);
    mlink0View = null;
    mmoney0View.setOnClickListener(null);
    mmoney0View = null;
    // Each reference is dropped after its listener is removed, and the null check at the top stops
    // a repeat unbind before it reaches these lines.
    morder0View.setOnClickListener(null);
    morder0View = null;
  }
}
