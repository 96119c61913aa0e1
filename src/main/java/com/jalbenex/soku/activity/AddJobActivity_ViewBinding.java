/*
 * Connects AddJobActivity's annotated view fields to views found under a root view, and routes
 * clicks on its five clickable views to the activity's onClick. Click handlers are ButterKnife
 * DebouncingOnClickListeners, which filter rapid repeated taps. The clicked views are kept as
 * fields so unbind can remove their listeners, and unbind also nulls every bound field on the
 * activity.
 */
package com.jalbenex.soku.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalbenex.soku.R;

public class AddJobActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind then throws.
   */
  private AddJobActivity target;

  /**
   * Kept only so unbind can detach the listeners it set.
   */
  private View postClickView;
  private View jobClickView;
  private View eduClickView;
  private View genderClickView;
  private View positionClickView;

  public AddJobActivity_ViewBinding(AddJobActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run, as it
    // does in AddJobActivity.onCreate before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public AddJobActivity_ViewBinding(final AddJobActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks the id; the description string names the field and method for the
    // error message.
    view = Utils.findRequiredView(source, R.id.tv_post, "field 'tvPost' and method 'onClick'");
    target.tvPost = Utils.castView(view, R.id.tv_post, "field 'tvPost'", TextView.class);
    postClickView = view;
    // Every click listener forwards to the same onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without click handling are found and cast in a single step.
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_job, "field 'rlJob' and method 'onClick'");
    target.rlJob = Utils.castView(view, R.id.rl_job, "field 'rlJob'", RelativeLayout.class);
    jobClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvEdu = Utils.findRequiredViewAsType(source, R.id.tv_edu, "field 'tvEdu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_edu, "field 'rlEdu' and method 'onClick'");
    target.rlEdu = Utils.castView(view, R.id.rl_edu, "field 'rlEdu'", RelativeLayout.class);
    eduClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etMajor = Utils.findRequiredViewAsType(source, R.id.et_major, "field 'etMajor'", EditText.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_gender, "field 'rlGender' and method 'onClick'");
    target.rlGender = Utils.castView(view, R.id.rl_gender, "field 'rlGender'", RelativeLayout.class);
    genderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_position, "field 'rlPosition' and method 'onClick'");
    target.rlPosition = Utils.castView(view, R.id.rl_position, "field 'rlPosition'", RelativeLayout.class);
    positionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etTime = Utils.findRequiredViewAsType(source, R.id.et_time, "field 'etTime'", EditText.class);
    target.etDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'etDesc'", EditText.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.etMail = Utils.findRequiredViewAsType(source, R.id.et_mail, "field 'etMail'", EditText.class);
  }

  @Override
  public void unbind() {
    AddJobActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPost = null;
    target.etTitle = null;
    target.tvJob = null;
    target.rlJob = null;
    target.tvEdu = null;
    target.rlEdu = null;
    target.etMajor = null;
    target.tvGender = null;
    target.rlGender = null;
    target.tvPosition = null;
    target.rlPosition = null;
    target.etTime = null;
    target.etDesc = null;
    target.etMobile = null;
    target.etMail = null;

    // Removing the listeners drops the anonymous classes' references to the activity along with
    // the views.
    postClickView.setOnClickListener(null);
    postClickView = null;
    jobClickView.setOnClickListener(null);
    jobClickView = null;
    eduClickView.setOnClickListener(null);
    eduClickView = null;
    genderClickView.setOnClickListener(null);
    genderClickView = null;
    positionClickView.setOnClickListener(null);
    positionClickView = null;
  }
}
