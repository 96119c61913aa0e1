package com.jalbenex.soku.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalbenex.soku.R;
import com.jalbenex.soku.view.StateLayout;

/**
 * Binds the detail/comment tab group and the content frame of DetailShopActivity.
 */
public class DetailShopActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means this binding has already been
   * released.
   */
  private DetailShopActivity target;

  public DetailShopActivity_ViewBinding(DetailShopActivity target) {
    // Binds against the window decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any view that contains the ids, for callers that inflate the layout themselves.
   */
  public DetailShopActivity_ViewBinding(final DetailShopActivity target, View source) {
    this.target = target;

    // Each lookup throws at bind time if the id is missing or has another view type.
    target.detailRadio = Utils.findRequiredViewAsType(source, R.id.detail_radio, "field 'detailRadio'", RadioGroup.class);
    target.detailBtn = Utils.findRequiredViewAsType(source, R.id.detail_btn, "field 'detailBtn'", RadioButton.class);
    target.commentBtn = Utils.findRequiredViewAsType(source, R.id.comment_btn, "field 'commentBtn'", RadioButton.class);
    target.frameContent = Utils.findRequiredViewAsType(source, R.id.frame_content, "field 'frameContent'", StateLayout.class);
  }

  @Override
  public void unbind() {
    DetailShopActivity target = this.target;
    // A second unbind call throws instead of passing silently, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to views of a layout it no longer uses.
    target.detailRadio = null;
    target.detailBtn = null;
    target.commentBtn = null;
    target.frameContent = null;
  }
}
