/*
 * Wires the two view fields of a hobby-list row holder to views found by id in the row, checking
 * each view's type, and clears them again on unbind. A missing or wrongly typed view makes
 * construction fail.
 */
package com.jalbenex.soku.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalbenex.soku.R;
import com.jalbenex.soku.view.RoundCornerImageView;

public class HobbyAddAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HobbyAddAdapter.ViewHolder target;

  public HobbyAddAdapter$ViewHolder_ViewBinding(HobbyAddAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", RoundCornerImageView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
  }

  @Override
  public void unbind() {
    HobbyAddAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.tvText = null;
  }
}
