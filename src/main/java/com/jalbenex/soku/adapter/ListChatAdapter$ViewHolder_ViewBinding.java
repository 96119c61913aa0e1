/*
 * Finds the ten views of a ListChatAdapter.ViewHolder in the source view by resource id, casts
 * each one to the field's type and stores it on the holder. unbind nulls them again. The
 * constructor must come first, and unbind can run only once, because its first call clears target.
 */
package com.jalbenex.soku.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalbenex.soku.R;
import com.jalbenex.soku.view.CircleImageView;

public class ListChatAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It is null after unbind.
   */
  private ListChatAdapter.ViewHolder target;

  /**
   * Must run on the UI thread. A missing id or a wrong view class makes construction fail with a
   * message naming the field.
   */
  @UiThread
  public ListChatAdapter$ViewHolder_ViewBinding(ListChatAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llImgList = Utils.findRequiredViewAsType(source, R.id.ll_img_list, "field 'llImgList'", LinearLayout.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv1'", ImageView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'iv2'", ImageView.class);
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv_3, "field 'iv3'", ImageView.class);
    target.ivUser = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'ivUser'", CircleImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    // tvBrowse, tvComment and tvAgree are filled here and later receive the read, comment and
    // agree counts.
    target.tvBrowse = Utils.findRequiredViewAsType(source, R.id.tv_browse, "field 'tvBrowse'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.tvAgree = Utils.findRequiredViewAsType(source, R.id.tv_agree, "field 'tvAgree'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListChatAdapter.ViewHolder target = this.target;
    // Any call after the first finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
  }
}
