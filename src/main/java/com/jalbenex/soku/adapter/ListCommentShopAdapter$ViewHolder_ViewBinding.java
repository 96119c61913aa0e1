/*
 * Binds each view field of ListCommentShopAdapter.ViewHolder to its child in an inflated row, and
 * later clears those fields. The constructor looks up every id under the given source view and
 * assigns the result, already cast, to the matching holder field. unbind sets each of those fields
 * back to null. The holder is kept in target between the two calls, so unbind works once per
 * binding.
 */
package com.jalbenex.soku.adapter;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalbenex.soku.R;
import com.jalbenex.soku.view.CircleImageView;
import com.jalbenex.soku.view.ExpandableHeightListView;
import com.jalbenex.soku.view.MyFlowLayout;

/**
 * Implements Unbinder so the owner can release all of a row's views with one call. target is the
 * only state: it is set at construction and stays non-null until unbind runs.
 */
public class ListCommentShopAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ListCommentShopAdapter.ViewHolder target;

  /**
   * Every lookup is required. findRequiredViewAsType fails when the id is absent under source or
   * the view has another type, and the quoted field text names the holder field in that failure.
   * The lookups do not depend on each other, so their order does not change the result.
   */
  public ListCommentShopAdapter$ViewHolder_ViewBinding(ListCommentShopAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivUser = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'ivUser'", CircleImageView.class);
    target.tvUser = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tvUser'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.llImglist = Utils.findRequiredViewAsType(source, R.id.ll_imglist, "field 'llImglist'", LinearLayout.class);
    target.ivAgree = Utils.findRequiredViewAsType(source, R.id.iv_agree, "field 'ivAgree'", ImageView.class);
    target.llAgree = Utils.findRequiredViewAsType(source, R.id.ll_agree, "field 'llAgree'", LinearLayout.class);
    target.tvApprove = Utils.findRequiredViewAsType(source, R.id.tv_approve, "field 'tvApprove'", TextView.class);
    target.tvReply = Utils.findRequiredViewAsType(source, R.id.tv_reply, "field 'tvReply'", TextView.class);
    target.lvReply = Utils.findRequiredViewAsType(source, R.id.lv_reply, "field 'lvReply'", ExpandableHeightListView.class);
    target.llReply = Utils.findRequiredViewAsType(source, R.id.ll_reply, "field 'llReply'", LinearLayout.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.ivDream1 = Utils.findRequiredViewAsType(source, R.id.iv_dream_1, "field 'ivDream1'", ImageView.class);
    target.ivDream2 = Utils.findRequiredViewAsType(source, R.id.iv_dream_2, "field 'ivDream2'", ImageView.class);
    target.ivDream3 = Utils.findRequiredViewAsType(source, R.id.iv_dream_3, "field 'ivDream3'", ImageView.class);
    target.imgLayout1 = Utils.findRequiredViewAsType(source, R.id.img_layout_1, "field 'imgLayout1'", LinearLayout.class);
    target.ivDream4 = Utils.findRequiredViewAsType(source, R.id.iv_dream_4, "field 'ivDream4'", ImageView.class);
    target.ivDream5 = Utils.findRequiredViewAsType(source, R.id.iv_dream_5, "field 'ivDream5'", ImageView.class);
    target.ivDream6 = Utils.findRequiredViewAsType(source, R.id.iv_dream_6, "field 'ivDream6'", ImageView.class);
    target.imgLayout2 = Utils.findRequiredViewAsType(source, R.id.img_layout_2, "field 'imgLayout2'", LinearLayout.class);
    target.ivDream7 = Utils.findRequiredViewAsType(source, R.id.iv_dream_7, "field 'ivDream7'", ImageView.class);
    target.ivDream8 = Utils.findRequiredViewAsType(source, R.id.iv_dream_8, "field 'ivDream8'", ImageView.class);
    target.ivDream9 = Utils.findRequiredViewAsType(source, R.id.iv_dream_9, "field 'ivDream9'", ImageView.class);
    target.imgLayout3 = Utils.findRequiredViewAsType(source, R.id.img_layout_3, "field 'imgLayout3'", LinearLayout.class);
    // Here the field and id names differ: the tag container id fl_tag fills the holder field
    // flLayout, and sys_ratingbar fills rating.
    target.flLayout = Utils.findRequiredViewAsType(source, R.id.fl_tag, "field 'flLayout'", MyFlowLayout.class);
    target.tvAverage = Utils.findRequiredViewAsType(source, R.id.tv_average, "field 'tvAverage'", TextView.class);
    target.rating = Utils.findRequiredViewAsType(source, R.id.sys_ratingbar, "field 'rating'", RatingBar.class);
    target.llRate = Utils.findRequiredViewAsType(source, R.id.ll_rate, "field 'llRate'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied into a local before the field is cleared. The rest of the method can still
    // reach the holder, and a second unbind call sees null and throws.
    ListCommentShopAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same fields, in the same order, that the constructor filled. A field added to the
    // constructor needs a matching line here, or unbind leaves that view referenced.
    target.ivUser = null;
    target.tvUser = null;
    target.tvDate = null;
    target.tvComment = null;
    target.llImglist = null;
    target.ivAgree = null;
    target.llAgree = null;
    target.tvApprove = null;
    target.tvReply = null;
    target.lvReply = null;
    target.llReply = null;
    target.llComment = null;
    target.ivImg = null;
    target.ivDream1 = null;
    target.ivDream2 = null;
    target.ivDream3 = null;
    target.imgLayout1 = null;
    target.ivDream4 = null;
    target.ivDream5 = null;
    target.ivDream6 = null;
    target.imgLayout2 = null;
    target.ivDream7 = null;
    target.ivDream8 = null;
    target.ivDream9 = null;
    target.imgLayout3 = null;
    target.flLayout = null;
    target.tvAverage = null;
    target.rating = null;
    target.llRate = null;
  }
}
