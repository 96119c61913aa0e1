/*
 * Binds KiwiRegistActivity's webView field to the R.id.web_view view and clears it again on
 * unbind.
 */
package com.jalbenex.soku.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalbenex.soku.R;

public class KiwiRegistActivity_ViewBinding implements Unbinder {
  private KiwiRegistActivity target;

  public KiwiRegistActivity_ViewBinding(KiwiRegistActivity target) {
    // The one-argument form searches the whole decor view, so setContentView must already have
    // run.
    this(target, target.getWindow().getDecorView());
  }

  public KiwiRegistActivity_ViewBinding(KiwiRegistActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    KiwiRegistActivity target = this.target;
    // A second call to unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
