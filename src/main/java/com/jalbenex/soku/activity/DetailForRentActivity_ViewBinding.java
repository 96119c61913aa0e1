/*
 * Binds the for-rent detail views by id into DetailForRentActivity and sends six taps to its
 * onClick. Each clickable view is looked up once, cast into its field when it has one, kept in a
 * private field and given a debounced listener. unbind clears all twenty view fields and detaches
 * the six listeners, and it works only once.
 */
package com.jalbenex.soku.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalbenex.soku.R;
import com.jalbenex.soku.view.CircleImageView;

/**
 * Binds the for-rent detail views into DetailForRentActivity (ids after the field names) and
 * routes the contact bar, share, focus, edit, polish and phone taps to onClick. Clicks are debounced.
 */
public class DetailForRentActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; set to null first in unbind.
   */
  private DetailForRentActivity target;

  /**
   * These six view fields exist only so unbind can detach their listeners.
   */
  private View ivFocusView;

  private View ivShareView;

  private View tvPolishView;

  private View meditView;

  private View llBottomView;

  private View llMobileView;

  /**
   * Uses the whole window as the search root.
   */
  public DetailForRentActivity_ViewBinding(DetailForRentActivity target) {
    // Binds against the window decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * All lookups use source, so a source view that does not hold these ids fails here.
   */
  public DetailForRentActivity_ViewBinding(final DetailForRentActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws at bind time if the id is missing or has another view type.
    view = Utils.findRequiredView(source, R.id.iv_focus, "field 'ivFocus' and method 'onClick'");
    // castView throws at bind time when the view is not an ImageView.
    target.ivFocus = Utils.castView(view, R.id.iv_focus, "field 'ivFocus'", ImageView.class);
    ivFocusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClick receives the tapped view, so the activity tells the six sources apart by view
        // id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onClick'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a listener are only looked up and cast.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivUser = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'ivUser'", CircleImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvRoom = Utils.findRequiredViewAsType(source, R.id.tv_room, "field 'tvRoom'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.llWechat = Utils.findRequiredViewAsType(source, R.id.ll_wechat, "field 'llWechat'", LinearLayout.class);
    target.tvWechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'tvWechat'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvContact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'tvContact'", TextView.class);
    // The polish row and its text are separate from the polish button bound next.
    target.llPolish = Utils.findRequiredViewAsType(source, R.id.ll_polish, "field 'llPolish'", LinearLayout.class);
    target.tvPolishInfo = Utils.findRequiredViewAsType(source, R.id.tv_polish_info, "field 'tvPolishInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_polish, "field 'tvPolish' and method 'onClick'");
    target.tvPolish = Utils.castView(view, R.id.tv_polish, "field 'tvPolish'", TextView.class);
    tvPolishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // medit keeps the plain View type, so no cast is made.
    view = Utils.findRequiredView(source, R.id.medit, "field 'medit' and method 'onClick'");
    target.medit = view;
    meditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivContact = Utils.findRequiredViewAsType(source, R.id.iv_contact, "field 'ivContact'", ImageView.class);
    // The bottom bar has a listener but no field in the activity.
    view = Utils.findRequiredView(source, R.id.ll_bottom, "method 'onClick'");
    llBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The mobile row, like the bottom bar, is click-only.
    view = Utils.findRequiredView(source, R.id.ll_mobile, "method 'onClick'");
    llMobileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads the target before clearing it, so the fields below can still be reset.
    DetailForRentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind call throw.
    this.target = null;

    // Nulling these lets the views be collected while the activity object lives on.
    target.ivFocus = null;
    target.ivShare = null;
    target.tvTitle = null;
    target.ivUser = null;
    target.tvUsername = null;
    target.tvDate = null;
    target.tvRoom = null;
    target.tvType = null;
    target.tvArea = null;
    target.llWechat = null;
    target.tvWechat = null;
    target.tvDesc = null;
    target.tvPrice = null;
    target.tvPhone = null;
    target.tvContact = null;
    target.llPolish = null;
    target.tvPolishInfo = null;
    target.tvPolish = null;
    target.medit = null;
    target.ivContact = null;

    // Listeners hold the activity, so they are removed as well.
    ivFocusView.setOnClickListener(null);
    ivFocusView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    tvPolishView.setOnClickListener(null);
    tvPolishView = null;
    meditView.setOnClickListener(null);
    meditView = null;
    llBottomView.setOnClickListener(null);
    llBottomView = null;
    llMobileView.setOnClickListener(null);
    // After this the binding holds no view or activity references.
    llMobileView = null;
  }
}
