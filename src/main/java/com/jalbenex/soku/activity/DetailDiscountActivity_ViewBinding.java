package com.jalbenex.soku.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalbenex.soku.R;
import com.jalbenex.soku.view.StateLayout;

/**
 * Binds the detail/comment tab group and the content frame of DetailDiscountActivity and routes
 * the error-report icon to onClick.
 */
public class DetailDiscountActivity_ViewBinding implements Unbinder {
  private DetailDiscountActivity target;

  /**
   * The view is kept so that unbind can detach its click listener.
   */
  private View ivErrorView;

  public DetailDiscountActivity_ViewBinding(DetailDiscountActivity target) {
    // Binds against the window decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public DetailDiscountActivity_ViewBinding(final DetailDiscountActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws at bind time if the id is missing or has another view type.
    target.detailRadio = Utils.findRequiredViewAsType(source, R.id.detail_radio, "field 'detailRadio'", RadioGroup.class);
    target.detailBtn = Utils.findRequiredViewAsType(source, R.id.detail_btn, "field 'detailBtn'", RadioButton.class);
    target.commentBtn = Utils.findRequiredViewAsType(source, R.id.comment_btn, "field 'commentBtn'", RadioButton.class);
    target.frameContent = Utils.findRequiredViewAsType(source, R.id.frame_content, "field 'frameContent'", StateLayout.class);
    // iv_error is only looked up as a plain View, since nothing but a click listener is set on it.
    view = Utils.findRequiredView(source, R.id.iv_error, "method 'onClick'");
    ivErrorView = view;
    // The debouncing listener lets a burst of rapid taps reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DetailDiscountActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's bound fields are null and must not be touched.
    target.detailRadio = null;
    target.detailBtn = null;
    target.commentBtn = null;
    target.frameContent = null;

    // Listeners hold the activity, so they are removed as well.
    ivErrorView.setOnClickListener(null);
    ivErrorView = null;
  }
}
