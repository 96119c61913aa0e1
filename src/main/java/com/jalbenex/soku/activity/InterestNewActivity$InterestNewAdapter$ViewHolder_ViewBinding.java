/*
 * Binds the five views of one interest grid cell to InterestNewAdapter.ViewHolder fields by id,
 * failing if any is missing or of the wrong type. No listeners are set, so unbind only nulls the
 * fields and throws if called twice.
 */
package com.jalbenex.soku.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalbenex.soku.R;
import com.jalbenex.soku.view.RoundCornerImageView;

public class InterestNewActivity$InterestNewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InterestNewActivity.InterestNewAdapter.ViewHolder target;

  /**
   * Reached through ButterKnife.bind(this, view) in the ViewHolder constructor, with the inflated
   * cell as source.
   */
  public InterestNewActivity$InterestNewAdapter$ViewHolder_ViewBinding(InterestNewActivity.InterestNewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", RoundCornerImageView.class);
    target.tvMaskAll = Utils.findRequiredViewAsType(source, R.id.tv_mask_all, "field 'tvMaskAll'", TextView.class);
    target.tvMaskPart = Utils.findRequiredViewAsType(source, R.id.tv_mask_part, "field 'tvMaskPart'", TextView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
  }

  @Override
  public void unbind() {
    InterestNewActivity.InterestNewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.tvMaskAll = null;
    target.tvMaskPart = null;
    target.tvText = null;
    target.ivSelect = null;
  }
}
