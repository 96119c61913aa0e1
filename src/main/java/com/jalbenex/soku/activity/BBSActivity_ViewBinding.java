/*
 * Binds BBSActivity's webView and iBack fields to the views with the matching ids, and unbind
 * clears them again. The one-argument constructor searches the activity's window decor view.
 * unbind may run only once; a second call throws.
 */
package com.jalbenex.soku.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalbenex.soku.R;

public class BBSActivity_ViewBinding implements Unbinder {
  private BBSActivity target;

  public BBSActivity_ViewBinding(BBSActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BBSActivity_ViewBinding(BBSActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.iBack = Utils.findRequiredViewAsType(source, R.id.i_back, "field 'iBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    BBSActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.iBack = null;
  }
}
