/*
 * Connects each view field of a ListPostChatAdapter.ViewHolder to the child of an inflated chat
 * row that has the matching resource id, and drops those references again on unbind. Every lookup
 * goes through ButterKnife's findRequiredViewAsType, which fails with the quoted field name if a
 * view is absent or of the wrong type. unbind works once per instance, since a null target marks
 * the bindings as already released.
 */
package com.jalbenex.soku.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalbenex.soku.R;
import com.jalbenex.soku.view.CircleImageView;

public class ListPostChatAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind.
   */
  private ListPostChatAdapter.ViewHolder target;

  /**
   * source must be the root of the chat row layout; all thirteen ids are required beneath it.
   */
  public ListPostChatAdapter$ViewHolder_ViewBinding(ListPostChatAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llImgList = Utils.findRequiredViewAsType(source, R.id.ll_img_list, "field 'llImgList'", LinearLayout.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv1'", ImageView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'iv2'", ImageView.class);
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv_3, "field 'iv3'", ImageView.class);
    target.ivUser = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'ivUser'", CircleImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvBrowse = Utils.findRequiredViewAsType(source, R.id.tv_browse, "field 'tvBrowse'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.tvAgree = Utils.findRequiredViewAsType(source, R.id.tv_agree, "field 'tvAgree'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.tvPolish = Utils.findRequiredViewAsType(source, R.id.tv_polish, "field 'tvPolish'", TextView.class);
    target.llPolish = Utils.findRequiredViewAsType(source, R.id.ll_polish, "field 'llPolish'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ListPostChatAdapter.ViewHolder target = this.target;
    // Stops a repeated unbind from running again on a binding that is already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that this binding no longer references the holder once unbind
    // finishes.
    this.target = null;

    // Nulling the fields lets the row's views be collected while the holder object is still
    // reachable.
    target.tvTitle = null;
    target.llImgList = null;
    target.iv1 = null;
    target.iv2 = null;
    target.iv3 = null;
    target.ivUser = null;
    target.tvUsername = null;
    target.tvBrowse = null;
    target.tvComment = null;
    target.tvAgree = null;
    target.llContent = null;
    target.tvPolish = null;
    target.llPolish = null;
  }
}
