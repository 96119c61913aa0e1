/*
 * Connects AddRecuritActivity to its layout: the constructor looks up each view by id and assigns
 * it to the activity's fields. For the post button and the four picker rows, it also installs a
 * debouncing listener that forwards to the activity's onClick. The five clickable views are kept
 * in fields so that unbind can detach their listeners and drop every reference in one pass, after
 * which the binding cannot be used again.
 */
package com.jalbenex.soku.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalbenex.soku.R;

public class AddRecuritActivity_ViewBinding implements Unbinder {
  private AddRecuritActivity target;

  private View viewTvPost;
  private View viewRlPosition;
  private View viewRlJob;
  private View viewRlSalarytype;
  private View viewRlType;

  @UiThread
  public AddRecuritActivity_ViewBinding(AddRecuritActivity target) {
    // Searches from the window's decor view, so the content view must already be set; onCreate
    // calls setContentView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddRecuritActivity_ViewBinding(final AddRecuritActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_post, "field 'tvPost' and method 'onClick'");
    // castView checks that the found view is a TextView before assigning it.
    target.tvPost = Utils.castView(view, R.id.tv_post, "field 'tvPost'", TextView.class);
    viewTvPost = view;
    // The debouncing listener ignores further clicks until it re-enables itself on the main
    // thread, so a quick double tap forwards one click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etCompany = Utils.findRequiredViewAsType(source, R.id.et_company, "field 'etCompany'", EditText.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.etAddr = Utils.findRequiredViewAsType(source, R.id.et_addr, "field 'etAddr'", EditText.class);
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
    target.tvSalaryype = Utils.findRequiredViewAsType(source, R.id.tv_salarytype, "field 'tvSalaryype'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.etDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'etDesc'", EditText.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.etMail = Utils.findRequiredViewAsType(source, R.id.et_mail, "field 'etMail'", EditText.class);
    target.etSalary = Utils.findRequiredViewAsType(source, R.id.et_salary, "field 'etSalary'", EditText.class);
    // The picker rows are only click targets; the activity has no field for them.
    view = Utils.findRequiredView(source, R.id.rl_position, "method 'onClick'");
    viewRlPosition = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_job, "method 'onClick'");
    viewRlJob = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_salarytype, "method 'onClick'");
    viewRlSalarytype = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_type, "method 'onClick'");
    viewRlType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddRecuritActivity target = this.target;
    // A second unbind call fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPost = null;
    target.etTitle = null;
    target.etCompany = null;
    target.tvPosition = null;
    target.etAddr = null;
    target.tvJob = null;
    target.tvSalaryype = null;
    target.tvType = null;
    target.etDesc = null;
    target.etMobile = null;
    target.etMail = null;
    target.etSalary = null;

    // Each listener captures the activity, so it is removed before the view reference is released.
    viewTvPost.setOnClickListener(null);
    viewTvPost = null;
    viewRlPosition.setOnClickListener(null);
    viewRlPosition = null;
    viewRlJob.setOnClickListener(null);
    viewRlJob = null;
    viewRlSalarytype.setOnClickListener(null);
    viewRlSalarytype = null;
    viewRlType.setOnClickListener(null);
    viewRlType = null;
  }
}
