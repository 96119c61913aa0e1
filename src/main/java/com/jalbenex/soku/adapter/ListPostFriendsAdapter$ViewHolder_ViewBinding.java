/*
 * Fills the eight view fields of a ListPostFriendsAdapter.ViewHolder from a list_item_friends row,
 * then clears them on unbind. ListFriendsAdapter uses five views; this holder also needs
 * ll_content, tv_polish and ll_polish. The layout must contain all eight for this holder to bind.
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

/**
 * Binds ListPostFriendsAdapter.ViewHolder to the views of list_item_friends; a missing id or a
 * view of another type throws, and unbind clears the fields.
 */
public class ListPostFriendsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ListPostFriendsAdapter.ViewHolder target;

  /**
   * UI thread only, like the inflation that produced source.
   */
  @UiThread
  public ListPostFriendsAdapter$ViewHolder_ViewBinding(ListPostFriendsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.tvSort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'tvSort'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    // These last three lookups throw if the layout lacks them, although ListFriendsAdapter
    // inflates the same layout with fewer fields.
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.tvPolish = Utils.findRequiredViewAsType(source, R.id.tv_polish, "field 'tvPolish'", TextView.class);
    target.llPolish = Utils.findRequiredViewAsType(source, R.id.ll_polish, "field 'llPolish'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is taken and the field nulled before the views are cleared, so a second call
    // throws.
    ListPostFriendsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.tvTitle = null;
    target.tvInfo = null;
    target.tvSort = null;
    target.tvDate = null;
    target.llContent = null;
    target.tvPolish = null;
    target.llPolish = null;
  }
}
