/*
 * Assigns each bound view of DetailEnrollMemberActivity by id from a source view and sends taps on
 * the mobile row to the activity's onClick. unbind clears those fields and the listener, and it
 * can succeed only once for each binding.
 */
package com.jalbenex.soku.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalbenex.soku.R;
import com.jalbenex.soku.view.CircleImageView;
import com.jalbenex.soku.view.MyGridView;

/**
 * Binds the member fields and image grid of DetailEnrollMemberActivity and routes the mobile
 * row to onClick.
 */
public class DetailEnrollMemberActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind uses null to detect a second call.
   */
  private DetailEnrollMemberActivity target;

  /**
   * Kept only so unbind can detach the listener.
   */
  private View llMobileView;

  public DetailEnrollMemberActivity_ViewBinding(DetailEnrollMemberActivity target) {
    // Binds against the window decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes an explicit source view, so any view holding these ids can be used instead of the
   * window.
   */
  public DetailEnrollMemberActivity_ViewBinding(final DetailEnrollMemberActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws at bind time if the id is missing or has another view type.
    target.ivUser = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'ivUser'", CircleImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    // Stored as a plain View, so no type check applies to it.
    target.llImg = Utils.findRequiredView(source, R.id.ll_img, "field 'llImg'");
    target.gvImg = Utils.findRequiredViewAsType(source, R.id.gv_img, "field 'gvImg'", MyGridView.class);
    // The description string only feeds the error message when the id is missing.
    view = Utils.findRequiredView(source, R.id.ll_mobile, "method 'onClick'");
    llMobileView = view;
    // The debouncing listener collapses rapid repeated taps into one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DetailEnrollMemberActivity target = this.target;
    // A second unbind throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the activity's references to the views.
    target.ivUser = null;
    target.tvUsername = null;
    target.tvStatus = null;
    target.tvName = null;
    target.tvMobile = null;
    target.tvEmail = null;
    target.tvTime = null;
    target.tvRemark = null;
    target.llImg = null;
    target.gvImg = null;

    // Listeners hold the activity, so they are removed as well.
    llMobileView.setOnClickListener(null);
    llMobileView = null;
  }
}
