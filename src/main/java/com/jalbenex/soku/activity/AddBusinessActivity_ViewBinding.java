/*
 * Wires AddBusinessActivity's views and clicks from a layout root, and undoes that wiring later.
 * The constructor finds each required view by ID, casts it into the activity's field, and attaches
 * debounced listeners to tv_post, ll_type and ll_location. All three listeners call the activity's
 * onClick, where the view ID picks the action. unbind clears the activity's fields, then detaches
 * those three listeners through the views kept here, and may be called only once.
 */
package com.jalbenex.soku.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalbenex.soku.R;
import com.jalbenex.soku.view.MyGridView;

/**
 * target becomes null after unbind, which is what the repeated-unbind check tests.
 */
public class AddBusinessActivity_ViewBinding implements Unbinder {
  private AddBusinessActivity target;

  private View tvPostView;
  private View llTypeView;
  private View llLocationView;

  public AddBusinessActivity_ViewBinding(AddBusinessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddBusinessActivity_ViewBinding(final AddBusinessActivity target, View source) {
    this.target = target;

    View view;
    // tv_post needs both a field and a listener, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_post, "field 'tvPost' and method 'onClick'");
    target.tvPost = Utils.castView(view, R.id.tv_post, "field 'tvPost'", TextView.class);
    tvPostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A missing ID or a wrong view type throws at bind time, with the field named in the message.
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etCompany = Utils.findRequiredViewAsType(source, R.id.et_company, "field 'etCompany'", EditText.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.etDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'etDesc'", EditText.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.etMail = Utils.findRequiredViewAsType(source, R.id.et_mail, "field 'etMail'", EditText.class);
    target.etWechat = Utils.findRequiredViewAsType(source, R.id.et_wechat, "field 'etWechat'", EditText.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gv_grid, "field 'gridView'", MyGridView.class);
    target.tv_results = Utils.findRequiredViewAsType(source, R.id.tv_results, "field 'tv_results'", TextView.class);
    // The type and location rows have no activity field; they are kept here only so unbind can
    // remove their listeners.
    view = Utils.findRequiredView(source, R.id.ll_type, "method 'onClick'");
    llTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_location, "method 'onClick'");
    llLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddBusinessActivity target = this.target;
    // Calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPost = null;
    target.etTitle = null;
    target.etCompany = null;
    target.etPrice = null;
    target.tvType = null;
    target.tvLocation = null;
    target.etDesc = null;
    target.etMobile = null;
    target.etMail = null;
    target.etWechat = null;
    target.gridView = null;
    target.tv_results = null;

    // Each listener captures target, so removing them stops the views from holding the activity.
    tvPostView.setOnClickListener(null);
    tvPostView = null;
    llTypeView.setOnClickListener(null);
    llTypeView = null;
    llLocationView.setOnClickListener(null);
    llLocationView = null;
  }
}
