/*
 * Connects each view field of ListCommentRankingAdapter.ViewHolder to its view in a row layout,
 * and later detaches them. The constructor looks up every id under the given source view with
 * Utils.findRequiredViewAsType, which fails with an error naming the field when a view is missing
 * or has another type, and stores each result in the holder. unbind releases the holder, sets
 * every field back to null, and may run only once per binding object.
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
import com.jalbenex.soku.view.ExpandableHeightListView;

public class ListCommentRankingAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It is set in the constructor and cleared by unbind, which uses null here
   * to detect a second call.
   */
  private ListCommentRankingAdapter.ViewHolder target;

  /**
   * All lookups run at once, so the layout passed as source must contain every id below, or
   * construction stops at the first missing one. The quoted field text only feeds the error
   * message.
   */
  public ListCommentRankingAdapter$ViewHolder_ViewBinding(ListCommentRankingAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The lookups follow the holder's field order; the order has no effect on the result.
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
    target.llShop = Utils.findRequiredViewAsType(source, R.id.ll_shop, "field 'llShop'", LinearLayout.class);
    target.ivShop = Utils.findRequiredViewAsType(source, R.id.iv_shop, "field 'ivShop'", ImageView.class);
    target.tvShopTitle = Utils.findRequiredViewAsType(source, R.id.tv_shop_title, "field 'tvShopTitle'", TextView.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    ListCommentRankingAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, rather than silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are cleared, so the check above fails on any later call.
    this.target = null;

    // Every field set in the constructor is set back to null here; a field added to one list must
    // be added to the other.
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
    target.llShop = null;
    target.ivShop = null;
    target.tvShopTitle = null;
    target.tvLabel = null;
  }
}
