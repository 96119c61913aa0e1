/*
 * Looks up every view the discount-detail fragment uses in an inflated layout, stores them in the
 * fragment's fields, and sends taps on seven of them to the fragment's one onClick method, which
 * tells them apart by the tapped view. All lookups happen at once in the constructor, so a missing
 * id or a view of the wrong type fails here rather than on first use. unbind undoes this: it
 * clears the fragment's view fields and removes the seven click listeners. It may run only once
 * per binding, because the target is nulled and a second call throws.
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

public class DetailDiscountFragment_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the fragment's fields; set to null by unbind, which is how a repeated
   * unbind is detected.
   */
  private DetailDiscountFragment target;

  /**
   * The seven View fields each hold one clickable view so unbind can remove its listener; the
   * fragment's fields can't be used for this because rl_seller and ll_addr have no fragment field.
   */
  private View view2131296773;

  private View view2131296846;

  private View view2131297454;

  private View view2131297132;

  private View view2131297140;

  private View view2131297176;

  private View view2131296727;

  public DetailDiscountFragment_ViewBinding(final DetailDiscountFragment target, View source) {
    this.target = target;

    View view;
    target.ivFocus = Utils.findRequiredViewAsType(source, R.id.iv_focus, "field 'ivFocus'", ImageView.class);
    // The lookup is split into findRequiredView and castView because the same view is needed
    // twice: cast as a typed field, and uncast as a listener host; the description string names
    // both uses for the error message.
    view = Utils.findRequiredView(source, R.id.ll_focus, "field 'llFocus' and method 'onClick'");
    target.llFocus = Utils.castView(view, R.id.ll_focus, "field 'llFocus'", LinearLayout.class);
    view2131296773 = view;
    // ButterKnife's debouncing listener filters rapid repeated taps before doClick forwards the
    // tapped view to the fragment's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share, "field 'llShare' and method 'onClick'");
    target.llShare = Utils.castView(view, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    view2131296846 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handling use findRequiredViewAsType, which looks up and casts in one
    // call.
    target.slideImg = Utils.findRequiredViewAsType(source, R.id.slide_img, "field 'slideImg'", Banner.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvOrigin = Utils.findRequiredViewAsType(source, R.id.tv_origin, "field 'tvOrigin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_purchase, "field 'tvPurchase' and method 'onClick'");
    target.tvPurchase = Utils.castView(view, R.id.tv_purchase, "field 'tvPurchase'", TextView.class);
    view2131297454 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSold = Utils.findRequiredViewAsType(source, R.id.tv_sold, "field 'tvSold'", TextView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_category, "field 'rlCategory' and method 'onClick'");
    target.rlCategory = Utils.castView(view, R.id.rl_category, "field 'rlCategory'", RelativeLayout.class);
    view2131297132 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivSeller = Utils.findRequiredViewAsType(source, R.id.iv_seller, "field 'ivSeller'", ImageView.class);
    target.tvSeller = Utils.findRequiredViewAsType(source, R.id.tv_seller, "field 'tvSeller'", TextView.class);
    target.ratingbar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingbar'", RatingBar.class);
    target.tvSort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'tvSort'", TextView.class);
    target.tvCertified = Utils.findRequiredViewAsType(source, R.id.tv_certified, "field 'tvCertified'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.tvAddr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tvAddr'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.rlLocation = Utils.findRequiredViewAsType(source, R.id.rl_location, "field 'rlLocation'", RelativeLayout.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_contact, "field 'rlContact' and method 'onClick'");
    target.rlContact = Utils.castView(view, R.id.rl_contact, "field 'rlContact'", RelativeLayout.class);
    view2131297140 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // mediumTextView is bound as a WebView, so the layout's medium_text_view must be a WebView or
    // binding throws.
    target.mediumTextView = Utils.findRequiredViewAsType(source, R.id.medium_text_view, "field 'mediumTextView'", WebView.class);
    // Field names here differ from their ids (gvDiscount from gv_grid, relativeDiscount from
    // ll_relative), so a renamed id must be changed here as well.
    target.gvDiscount = Utils.findRequiredViewAsType(source, R.id.gv_grid, "field 'gvDiscount'", MyGridView.class);
    target.relativeDiscount = Utils.findRequiredViewAsType(source, R.id.ll_relative, "field 'relativeDiscount'", LinearLayout.class);
    // rl_seller and ll_addr get click handling only; the fields below are the sole references to
    // them.
    view = Utils.findRequiredView(source, R.id.rl_seller, "method 'onClick'");
    view2131297176 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_addr, "method 'onClick'");
    view2131296727 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DetailDiscountFragment target = this.target;
    // A second unbind on the same binding lands here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is nulled before the clearing steps, so the binding counts as cleared once they
    // begin.
    this.target = null;

    // After this, any fragment code that touches these fields gets null, so view access must stop
    // once the view is torn down.
    target.ivFocus = null;
    target.llFocus = null;
    target.llShare = null;
    target.slideImg = null;
    target.tvPrice = null;
    target.tvOrigin = null;
    target.tvPurchase = null;
    target.tvTitle = null;
    target.tvSold = null;
    target.tvSave = null;
    target.tvFinish = null;
    target.rlCategory = null;
    target.ivSeller = null;
    target.tvSeller = null;
    target.ratingbar = null;
    target.tvSort = null;
    target.tvCertified = null;
    target.tvDiscount = null;
    target.tvAddr = null;
    target.tvDistance = null;
    target.tvTime = null;
    target.rlLocation = null;
    target.tvPhone = null;
    target.rlContact = null;
    target.mediumTextView = null;
    target.gvDiscount = null;
    target.relativeDiscount = null;

    // Each listener is removed before its reference is dropped, so the views can no longer call
    // back into the fragment.
    view2131296773.setOnClickListener(null);
    view2131296773 = null;
    view2131296846.setOnClickListener(null);
    view2131296846 = null;
    view2131297454.setOnClickListener(null);
    view2131297454 = null;
    view2131297132.setOnClickListener(null);
    view2131297132 = null;
    view2131297140.setOnClickListener(null);
    view2131297140 = null;
    view2131297176.setOnClickListener(null);
    view2131297176 = null;
    view2131296727.setOnClickListener(null);
    view2131296727 = null;
  }
}
