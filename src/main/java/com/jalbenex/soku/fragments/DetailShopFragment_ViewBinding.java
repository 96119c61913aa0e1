/*
 * Wires the shop-detail fragment's views for ButterKnife. The constructor looks up each required
 * view in the inflated source, casts it to its declared type and assigns it to the fragment. It
 * also attaches debounced click listeners that forward to the fragment's onClick or toComment. The
 * seven clickable views are also kept in fields of this binder so that unbind can detach their
 * listeners later. unbind clears every fragment field and listener once; a second call throws
 * because target is already null.
 */
package com.jalbenex.soku.fragments;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalbenex.soku.R;
import com.jalbenex.soku.view.Banner;
import com.jalbenex.soku.view.MyGridView;
import com.jalbenex.soku.view.NoScrollListView;

public class DetailShopFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null as its already-cleared marker.
   */
  private DetailShopFragment target;

  /**
   * Raw views that received click listeners, kept apart from the typed fragment fields so unbind
   * can still reach them after those fields are nulled.
   */
  private View rlLocationView;
  private View rlContactView;
  private View rlOpenView;
  private View tvCommentView;
  private View llShareView;
  private View llFocusView;
  private View llBottomView;

  public DetailShopFragment_ViewBinding(final DetailShopFragment target, View source) {
    this.target = target;

    // Reused for each clickable lookup: found once as a plain View, cast for the fragment field,
    // then given its listener.
    View view;
    // Each findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.slideImg = Utils.findRequiredViewAsType(source, R.id.slide_img, "field 'slideImg'", Banner.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.sysRatingBar = Utils.findRequiredViewAsType(source, R.id.sys_ratingbar, "field 'sysRatingBar'", RatingBar.class);
    target.tvSort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'tvSort'", TextView.class);
    target.tvCertified = Utils.findRequiredViewAsType(source, R.id.tv_certified, "field 'tvCertified'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.tvAddr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tvAddr'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_location, "field 'rlLocation' and method 'onClick'");
    target.rlLocation = Utils.castView(view, R.id.rl_location, "field 'rlLocation'", RelativeLayout.class);
    rlLocationView = view;
    // The clicked view is passed through, so one onClick in the fragment serves the location,
    // contact, open, share, focus and bottom views alike.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_contact, "field 'rlContact' and method 'onClick'");
    target.rlContact = Utils.castView(view, R.id.rl_contact, "field 'rlContact'", RelativeLayout.class);
    rlContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llOpenHeader = Utils.findRequiredViewAsType(source, R.id.ll_open_header, "field 'llOpenHeader'", LinearLayout.class);
    target.tvOpen = Utils.findRequiredViewAsType(source, R.id.tv_open, "field 'tvOpen'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_open, "field 'rlOpen' and method 'onClick'");
    target.rlOpen = Utils.castView(view, R.id.rl_open, "field 'rlOpen'", RelativeLayout.class);
    rlOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mediumTextView = Utils.findRequiredViewAsType(source, R.id.medium_text_view, "field 'mediumTextView'", WebView.class);
    target.lvDiscount = Utils.findRequiredViewAsType(source, R.id.lv_discount, "field 'lvDiscount'", NoScrollListView.class);
    target.lvCoupon = Utils.findRequiredViewAsType(source, R.id.lv_coupon, "field 'lvCoupon'", NoScrollListView.class);
    target.gvShop = Utils.findRequiredViewAsType(source, R.id.gv_shop, "field 'gvShop'", MyGridView.class);
    // Field names and layout ids do not match one-to-one here (relativeDiscount uses ll_relative),
    // so renaming an id in the layout means changing it in this pairing too.
    target.relativeShop = Utils.findRequiredViewAsType(source, R.id.ll_relative_shop, "field 'relativeShop'", LinearLayout.class);
    target.relativeDiscount = Utils.findRequiredViewAsType(source, R.id.ll_relative, "field 'relativeDiscount'", LinearLayout.class);
    target.relativeCoupon = Utils.findRequiredViewAsType(source, R.id.ll_relative_coupon, "field 'relativeCoupon'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tvComment' and method 'toComment'");
    target.tvComment = Utils.castView(view, R.id.tv_comment, "field 'tvComment'", TextView.class);
    tvCommentView = view;
    // Unlike the other listeners, this one drops the clicked view and calls toComment with no
    // arguments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toComment();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share, "field 'llShare' and method 'onClick'");
    target.llShare = Utils.castView(view, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    llShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_focus, "field 'llFocus' and method 'onClick'");
    target.llFocus = Utils.castView(view, R.id.ll_focus, "field 'llFocus'", LinearLayout.class);
    llFocusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivFocus = Utils.findRequiredViewAsType(source, R.id.iv_focus, "field 'ivFocus'", ImageView.class);
    // ll_bottom has no fragment field; it is looked up only for its click handler, which is why
    // unbind nulls no field for it.
    view = Utils.findRequiredView(source, R.id.ll_bottom, "method 'onClick'");
    llBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DetailShopFragment target = this.target;
    // The field is read into a local and cleared before any work, so a second unbind fails here
    // instead of touching views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's references to its views so they do not outlive the binding.
    target.slideImg = null;
    target.tvTitle = null;
    target.sysRatingBar = null;
    target.tvSort = null;
    target.tvCertified = null;
    target.tvDiscount = null;
    target.tvAddr = null;
    target.tvDistance = null;
    target.tvTime = null;
    target.rlLocation = null;
    target.tvPhone = null;
    target.rlContact = null;
    target.llOpenHeader = null;
    target.tvOpen = null;
    target.rlOpen = null;
    target.mediumTextView = null;
    target.lvDiscount = null;
    target.lvCoupon = null;
    target.gvShop = null;
    target.relativeShop = null;
    target.relativeDiscount = null;
    target.relativeCoupon = null;
    target.tvComment = null;
    target.llShare = null;
    target.llFocus = null;
    target.ivFocus = null;

    // Listeners are removed through the saved raw views because the fragment fields are already
    // null; each anonymous listener holds target, so leaving it attached would keep the fragment
    // reachable from the view.
    rlLocationView.setOnClickListener(null);
    rlLocationView = null;
    rlContactView.setOnClickListener(null);
    rlContactView = null;
    rlOpenView.setOnClickListener(null);
    rlOpenView = null;
    tvCommentView.setOnClickListener(null);
    tvCommentView = null;
    llShareView.setOnClickListener(null);
    llShareView = null;
    llFocusView.setOnClickListener(null);
    llFocusView = null;
    llBottomView.setOnClickListener(null);
    llBottomView = null;
  }
}
