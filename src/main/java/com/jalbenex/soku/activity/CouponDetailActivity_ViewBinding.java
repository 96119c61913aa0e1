/*
 * Connects CouponDetailActivity to its layout. Each annotated field is looked up in the given root
 * view and cast to its type, and the exchange view gets a debounced click listener that calls
 * onViewClicked. unbind reverses this by clearing the fields and the listener, and a second unbind
 * throws.
 */
package com.jalbenex.soku.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalbenex.soku.R;

public class CouponDetailActivity_ViewBinding implements Unbinder {
  private CouponDetailActivity target;

  private View mexchangeView;

  @UiThread
  public CouponDetailActivity_ViewBinding(CouponDetailActivity target) {
    // Without an explicit root, the window's decor view is searched, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponDetailActivity_ViewBinding(final CouponDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mtitle = Utils.findRequiredViewAsType(source, R.id.mtitle, "field 'mtitle'", TextView.class);
    target.mtitletv = Utils.findRequiredViewAsType(source, R.id.mtitletv, "field 'mtitletv'", TextView.class);
    target.mrule = Utils.findRequiredViewAsType(source, R.id.mrule, "field 'mrule'", TextView.class);
    target.mwv = Utils.findRequiredViewAsType(source, R.id.mwv, "field 'mwv'", WebView.class);
    // If this view is missing from the layout, the lookup throws, and the message names both the
    // field and the method.
    view = Utils.findRequiredView(source, R.id.mexchange, "field 'mexchange' and method 'onViewClicked'");
    target.mexchange = Utils.castView(view, R.id.mexchange, "field 'mexchange'", TextView.class);
    mexchangeView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mpic = Utils.findRequiredViewAsType(source, R.id.mpic, "field 'mpic'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail the check above.
    this.target = null;

    target.mtitle = null;
    target.mtitletv = null;
    target.mrule = null;
    target.mwv = null;
    target.mexchange = null;
    target.mpic = null;

    mexchangeView.setOnClickListener(null);
    mexchangeView = null;
  }
}
