/*
 * Connects a HobbyAdapter row holder to its rounded image, delete icon and text views, found by id
 * in the row view. unbind clears those fields again and throws if called a second time.
 */
package com.jalbenex.soku.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalbenex.soku.R;
import com.jalbenex.soku.view.RoundCornerImageView;

public class HobbyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HobbyAdapter.ViewHolder target;

  @UiThread
  public HobbyAdapter$ViewHolder_ViewBinding(HobbyAdapter.ViewHolder target, View source) {
    this.target = target;

    // The image field must be a RoundCornerImageView; a view of another class under this id makes
    // the lookup throw.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", RoundCornerImageView.class);
    target.ivDel = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'ivDel'", ImageView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HobbyAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.ivDel = null;
    target.tvText = null;
  }
}
