/*
 * Connects DetailAddrActivity to its layout. The annotated fields are looked up in the given root
 * view and cast. The remove, confirm and region-label views each get a debounced click listener
 * that forwards to the single onClick, which tells them apart by view id. unbind clears every
 * field and detaches the three listeners, and it refuses to run twice.
 */
package com.jalbenex.soku.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalbenex.soku.R;

public class DetailAddrActivity_ViewBinding implements Unbinder {
  private DetailAddrActivity target;

  /**
   * Views with click listeners are kept here so that unbind can detach them after the fields are
   * cleared.
   */
  private View ivRemoveView;

  private View tvConfirmView;

  private View mlocaView;

  @UiThread
  public DetailAddrActivity_ViewBinding(DetailAddrActivity target) {
    // Searches the window's decor view, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailAddrActivity_ViewBinding(final DetailAddrActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes the lookup throw, with the field and method named in its message.
    view = Utils.findRequiredView(source, R.id.iv_remove, "field 'ivRemove' and method 'onClick'");
    target.ivRemove = Utils.castView(view, R.id.iv_remove, "field 'ivRemove'", ImageView.class);
    ivRemoveView = view;
    // Each listener passes the clicked view, so onClick can switch on its id. The debouncing
    // wrapper drops a click that arrives before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.rbMale = Utils.findRequiredViewAsType(source, R.id.rb_male, "field 'rbMale'", RadioButton.class);
    target.rbFemale = Utils.findRequiredViewAsType(source, R.id.rb_female, "field 'rbFemale'", RadioButton.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etAddr = Utils.findRequiredViewAsType(source, R.id.et_addr, "field 'etAddr'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rgGender = Utils.findRequiredViewAsType(source, R.id.rg_gender, "field 'rgGender'", RadioGroup.class);
    target.rlDefault = Utils.findRequiredViewAsType(source, R.id.rl_default, "field 'rlDefault'", RelativeLayout.class);
    target.tbDefault = Utils.findRequiredViewAsType(source, R.id.tb_default, "field 'tbDefault'", ToggleButton.class);
    target.mloca = Utils.findRequiredViewAsType(source, R.id.mloca, "field 'mloca'", TextView.class);
    // mloca0 has no field in the activity, so this view is held only in mlocaView, unlike the
    // mloca label bound above.
    view = Utils.findRequiredView(source, R.id.mloca0, "method 'onClick'");
    mlocaView = view;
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
    DetailAddrActivity target = this.target;
    // Clearing target first turns a second unbind into an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRemove = null;
    target.etName = null;
    target.rbMale = null;
    target.rbFemale = null;
    target.etPhone = null;
    target.etAddr = null;
    target.tvConfirm = null;
    target.rgGender = null;
    target.rlDefault = null;
    target.tbDefault = null;
    target.mloca = null;

    // Listeners are detached after the fields are nulled, using the views saved in the
    // constructor.
    ivRemoveView.setOnClickListener(null);
    ivRemoveView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    mlocaView.setOnClickListener(null);
    mlocaView = null;
  }
}
