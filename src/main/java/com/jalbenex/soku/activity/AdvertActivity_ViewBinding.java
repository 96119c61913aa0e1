/*
 * Binds a web view and a StateLayout into an activity's fields and routes clicks on two controls
 * to one handler. Clicks are debounced and passed on with the clicked view. unbind nulls the
 * fields, removes both listeners and throws if called twice.
 */
package com.jalbenex.soku.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalbenex.soku.R;
import com.jalbenex.soku.view.StateLayout;

public class AdvertActivity_ViewBinding implements Unbinder {
  private AdvertActivity target;

  /**
   * Kept only so unbind can detach its listener, as is the view below.
   */
  private View iBackView;

  private View iCloseView;

  public AdvertActivity_ViewBinding(AdvertActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AdvertActivity_ViewBinding(final AdvertActivity target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.msl = Utils.findRequiredViewAsType(source, R.id.msl, "field 'msl'", StateLayout.class);
    // Both controls call onViewClicked, which must tell them apart by the view passed in.
    view = Utils.findRequiredView(source, R.id.i_back, "method 'onViewClicked'");
    iBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.i_close, "method 'onViewClicked'");
    iCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AdvertActivity target = this.target;
    // Clearing target first makes any later unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.msl = null;

    // Detaching the listeners stops these views holding the activity through the captured target.
    iBackView.setOnClickListener(null);
    iBackView = null;
    iCloseView.setOnClickListener(null);
    iCloseView = null;
  }
}
