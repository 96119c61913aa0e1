/*
 * Generated ButterKnife binding that routes taps on the two payment rows of PaytypeActivity to its
 * onClick and detaches those listeners on unbind.
 */
package com.jalbenex.soku.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalbenex.soku.R;

public class PaytypeActivity_ViewBinding implements Unbinder {
  private PaytypeActivity target;

  private View view2131296730;

  private View view2131296761;

  public PaytypeActivity_ViewBinding(PaytypeActivity target) {
    // The decor view is used as the root, so the lookups search the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public PaytypeActivity_ViewBinding(final PaytypeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_credit, "method 'onClick'");
    view2131296761 = view;
    // The debouncing listener drops a repeat click that lands before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_alipay, "method 'onClick'");
    view2131296730 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296761.setOnClickListener(null);
    view2131296761 = null;
    view2131296730.setOnClickListener(null);
    view2131296730 = null;
  }
}
