/*
 * Binds each view field of a comment row's holder to the view with the matching id under a root
 * view, and clears those fields again on unbind. The constructor looks up every field in one pass,
 * so the row layout must already be inflated when it runs. The binding keeps the holder only until
 * unbind, which drops that reference first and then nulls each field. Because of this, unbind can
 * succeed only once for each binding.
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
import com.jalbenex.soku.view.ExpandableHeightListView;

public class NewsCommentAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets it to null, which is how a second unbind call is detected.
   */
  private NewsCommentAdapter.ViewHolder target;

  @UiThread
  public NewsCommentAdapter$ViewHolder_ViewBinding(NewsCommentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is absent under source or the
    // view found is not of the given class, so every id below must exist in the row layout with a
    // matching view type.
    target.ivUser = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'ivUser'", CircleImageView.class);
    target.tvUser = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tvUser'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.ivAgree = Utils.findRequiredViewAsType(source, R.id.iv_agree, "field 'ivAgree'", ImageView.class);
    target.tvApprove = Utils.findRequiredViewAsType(source, R.id.tv_approve, "field 'tvApprove'", TextView.class);
    target.llAgree = Utils.findRequiredViewAsType(source, R.id.ll_agree, "field 'llAgree'", LinearLayout.class);
    target.tvReply = Utils.findRequiredViewAsType(source, R.id.tv_reply, "field 'tvReply'", TextView.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    target.lvReply = Utils.findRequiredViewAsType(source, R.id.lv_reply, "field 'lvReply'", ExpandableHeightListView.class);
    target.llReply = Utils.findRequiredViewAsType(source, R.id.ll_reply, "field 'llReply'", LinearLayout.class);
    target.llCommentBody = Utils.findRequiredViewAsType(source, R.id.ll_comment_body, "field 'llCommentBody'", LinearLayout.class);
    target.ll_img = Utils.findRequiredViewAsType(source, R.id.ll_img, "field 'll_img'", LinearLayout.class);
    target.iv_comment_img = Utils.findRequiredViewAsType(source, R.id.iv_comment_img, "field 'iv_comment_img'", ImageView.class);
    target.llDetail = Utils.findRequiredViewAsType(source, R.id.ll_detail, "field 'llDetail'", LinearLayout.class);
    // itemdel and itemtitle are found as plain View with no type check, so any view class may
    // carry these two ids.
    target.itemdel = Utils.findRequiredView(source, R.id.itemdel, "field 'itemdel'");
    target.itemtitle = Utils.findRequiredView(source, R.id.itemtitle, "field 'itemtitle'");
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsCommentAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding keeps no reference to the holder once unbind
    // returns.
    this.target = null;

    // Nulling each field lets the row's views be released even while the holder object itself is
    // still referenced.
    target.ivUser = null;
    target.tvUser = null;
    target.tvDate = null;
    target.tvComment = null;
    target.ivAgree = null;
    target.tvApprove = null;
    target.llAgree = null;
    target.tvReply = null;
    target.llComment = null;
    target.lvReply = null;
    target.llReply = null;
    target.llCommentBody = null;
    target.ll_img = null;
    target.iv_comment_img = null;
    target.llDetail = null;
    target.itemdel = null;
    target.itemtitle = null;
  }
}
