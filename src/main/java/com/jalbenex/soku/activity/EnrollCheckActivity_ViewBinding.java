/*
 * Binds EnrollCheckActivity's code input and submit button from its layout and sends taps on the
 * button to onViewClicked, ignoring repeats until the current tap is handled. unbind clears both
 * fields and the listener, and it throws if called a second time.
 */
package com.jalbenex.soku.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalbenex.soku.R;

public class EnrollCheckActivity_ViewBinding implements Unbinder {
  private EnrollCheckActivity target;

  private View view2131296916;

  public EnrollCheckActivity_ViewBinding(EnrollCheckActivity target) {
    // Binds against the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public EnrollCheckActivity_ViewBinding(final EnrollCheckActivity target, View source) {
    this.target = target;

    View view;
    target.mcode = Utils.findRequiredViewAsType(source, R.id.mcode, "field 'mcode'", EditText.class);
    // The button is both a field and the click source, so one lookup serves both and the view is
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.mbt, "field 'mbt' and method 'onViewClicked'");
    target.mbt = Utils.castView(view, R.id.mbt, "field 'mbt'", TextView.class);
    view2131296916 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    EnrollCheckActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mcode = null;
    target.mbt = null;

    view2131296916.setOnClickListener(null);
    view2131296916 = null;
  }
}
