/*
 * Binds ChannelAddAdapter.ViewHolder's icon, text and layout fields to views found under a row's
 * root, and clears them again on unbind. ButterKnife.bind in the holder's constructor creates this
 * class. Each lookup throws if the id is missing or the view has the wrong type, naming the field
 * in the message.
 */
package com.jalbenex.soku.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalbenex.soku.R;

public class ChannelAddAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChannelAddAdapter.ViewHolder target;

  @UiThread
  public ChannelAddAdapter$ViewHolder_ViewBinding(ChannelAddAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_drag, "field 'ivImg'", ImageView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_drag, "field 'tvText'", TextView.class);
    target.rlLayout = Utils.findRequiredViewAsType(source, R.id.rl_layout, "field 'rlLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ChannelAddAdapter.ViewHolder target = this.target;
    // A second unbind fails instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.tvText = null;
    target.rlLayout = null;
  }
}
