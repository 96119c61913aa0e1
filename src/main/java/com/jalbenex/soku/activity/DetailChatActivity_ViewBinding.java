/*
 * Connects the chat detail screen's layout to DetailChatActivity. The constructor looks up every
 * required view by id and stores it in the activity's field. For seven clickable views it also
 * installs a listener that forwards the click to the activity's single onClick(View) handler.
 * Those clickable views are kept in this object's own fields, so unbind() can still reach them
 * after the activity's fields are cleared. The constructor must run after the activity has set its
 * content view, and unbind() may be called only once, since a second call throws.
 */
package com.jalbenex.soku.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalbenex.soku.R;
import com.jalbenex.soku.view.CircleImageView;
import com.jalbenex.soku.view.ExpandableHeightListView;
import com.jalbenex.soku.view.ScrollableEditText;

public class DetailChatActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind(); null here means the bindings were already
   * released.
   */
  private DetailChatActivity target;

  /**
   * Private copies of the seven views that get click listeners, kept so unbind() can detach those
   * listeners without going through the activity's fields.
   */
  private View shareView;
  private View focusView;
  private View approveView;
  private View delView;
  private View submitView;
  private View polishView;
  private View meditView;

  /**
   * Uses the window's decor view as the search root, so every id below is looked up across the
   * whole window content; the layout must already be inflated or the lookups throw.
   */
  public DetailChatActivity_ViewBinding(DetailChatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DetailChatActivity_ViewBinding(final DetailChatActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming the quoted field and method if the
    // id is absent; castView then throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onClick'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    shareView = view;
    // DebouncingOnClickListener ignores a tap that arrives before the main thread has finished
    // with a previous debounced tap, so a quick double tap reaches onClick once; the handler gets
    // the clicked view and tells the buttons apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_focus, "field 'ivFocus' and method 'onClick'");
    target.ivFocus = Utils.castView(view, R.id.iv_focus, "field 'ivFocus'", ImageView.class);
    focusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The iv_approve id is stored in the field named ivAgree; the quoted string only appears in
    // the error message if the lookup fails.
    view = Utils.findRequiredView(source, R.id.iv_approve, "field 'ivAgree' and method 'onClick'");
    target.ivAgree = Utils.castView(view, R.id.iv_approve, "field 'ivAgree'", ImageView.class);
    approveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are fetched and type-checked in one call; a missing id or
    // wrong class stops binding with an exception, leaving every later field unset.
    target.tvApprove = Utils.findRequiredViewAsType(source, R.id.tv_approve, "field 'tvApprove'", TextView.class);
    target.ivUser = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'ivUser'", CircleImageView.class);
    target.tvUser = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tvUser'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvSort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'tvSort'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.ivDream1 = Utils.findRequiredViewAsType(source, R.id.iv_dream_1, "field 'ivDream1'", ImageView.class);
    target.ivDream2 = Utils.findRequiredViewAsType(source, R.id.iv_dream_2, "field 'ivDream2'", ImageView.class);
    target.ivDream3 = Utils.findRequiredViewAsType(source, R.id.iv_dream_3, "field 'ivDream3'", ImageView.class);
    target.ivDream4 = Utils.findRequiredViewAsType(source, R.id.iv_dream_4, "field 'ivDream4'", ImageView.class);
    target.ivDream5 = Utils.findRequiredViewAsType(source, R.id.iv_dream_5, "field 'ivDream5'", ImageView.class);
    target.ivDream6 = Utils.findRequiredViewAsType(source, R.id.iv_dream_6, "field 'ivDream6'", ImageView.class);
    target.ivDream7 = Utils.findRequiredViewAsType(source, R.id.iv_dream_7, "field 'ivDream7'", ImageView.class);
    target.ivDream8 = Utils.findRequiredViewAsType(source, R.id.iv_dream_8, "field 'ivDream8'", ImageView.class);
    target.ivDream9 = Utils.findRequiredViewAsType(source, R.id.iv_dream_9, "field 'ivDream9'", ImageView.class);
    target.llImglist = Utils.findRequiredViewAsType(source, R.id.ll_imglist, "field 'llImglist'", LinearLayout.class);
    target.ivLocation = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'ivLocation'", ImageView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.lvReply = Utils.findRequiredViewAsType(source, R.id.lv_reply, "field 'lvReply'", ExpandableHeightListView.class);
    target.imgLayout1 = Utils.findRequiredViewAsType(source, R.id.img_layout_1, "field 'imgLayout1'", LinearLayout.class);
    target.imgLayout2 = Utils.findRequiredViewAsType(source, R.id.img_layout_2, "field 'imgLayout2'", LinearLayout.class);
    target.imgLayout3 = Utils.findRequiredViewAsType(source, R.id.img_layout_3, "field 'imgLayout3'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_del, "field 'tvDel' and method 'onClick'");
    target.tvDel = Utils.castView(view, R.id.tv_del, "field 'tvDel'", TextView.class);
    delView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", ScrollableEditText.class);
    target.rlComment = Utils.findRequiredViewAsType(source, R.id.rl_comment, "field 'rlComment'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPolishInfo = Utils.findRequiredViewAsType(source, R.id.tv_polish_info, "field 'tvPolishInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_polish, "field 'tvPolish' and method 'onClick'");
    target.tvPolish = Utils.castView(view, R.id.tv_polish, "field 'tvPolish'", TextView.class);
    polishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llPolish = Utils.findRequiredViewAsType(source, R.id.ll_polish, "field 'llPolish'", LinearLayout.class);
    // medit is stored as a plain View with no cast, so any view class under this id is accepted.
    view = Utils.findRequiredView(source, R.id.medit, "field 'medit' and method 'onClick'");
    target.medit = view;
    meditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DetailChatActivity target = this.target;
    // Guards against double release: the first call nulls target, so a second call finds null and
    // throws instead of touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the activity's references lets the view hierarchy be freed with the activity; any
    // activity code that reads these fields afterwards sees null.
    target.ivShare = null;
    target.ivFocus = null;
    target.ivAgree = null;
    target.tvApprove = null;
    target.ivUser = null;
    target.tvUser = null;
    target.tvDate = null;
    target.tvSort = null;
    target.tvTitle = null;
    target.tvComment = null;
    target.ivImg = null;
    target.ivDream1 = null;
    target.ivDream2 = null;
    target.ivDream3 = null;
    target.ivDream4 = null;
    target.ivDream5 = null;
    target.ivDream6 = null;
    target.ivDream7 = null;
    target.ivDream8 = null;
    target.ivDream9 = null;
    target.llImglist = null;
    target.ivLocation = null;
    target.tvLocation = null;
    target.lvReply = null;
    target.imgLayout1 = null;
    target.imgLayout2 = null;
    target.imgLayout3 = null;
    target.tvDel = null;
    target.etComment = null;
    target.rlComment = null;
    target.tvSubmit = null;
    target.tvPolishInfo = null;
    target.tvPolish = null;
    target.llPolish = null;
    target.medit = null;

    // Listeners are removed through the private copies because the activity's fields were nulled
    // above; the anonymous listeners capture the activity, so leaving them on the views would keep
    // it reachable.
    shareView.setOnClickListener(null);
    shareView = null;
    focusView.setOnClickListener(null);
    focusView = null;
    approveView.setOnClickListener(null);
    approveView = null;
    delView.setOnClickListener(null);
    delView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    polishView.setOnClickListener(null);
    polishView = null;
    meditView.setOnClickListener(null);
    meditView = null;
  }
}
