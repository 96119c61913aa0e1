/*
 * Binds InviteActivity's views for ButterKnife: the constructor looks up each required view under
 * a root view, casts it where a typed field needs it and stores it on the target activity. Four
 * clickable views (mcode, mmycoupon, minvite, mbt) all send clicks to the same onViewClicked(View)
 * through debouncing listeners, so the activity tells them apart by the view it gets. The binding
 * keeps its own references to those four views so that unbind() can detach their listeners.
 * unbind() also nulls every target field and works only once.
 */
package com.jalbenex.soku.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalbenex.soku.R;
import com.jalbenex.soku.view.ForScrollListView;

public class InviteActivity_ViewBinding implements Unbinder {
  private InviteActivity target;

  private View mcodeView;
  private View mmycouponView;
  private View minviteView;
  private View mbtView;

  public InviteActivity_ViewBinding(InviteActivity target) {
    // Uses the window's decor view as the root, so every lookup searches the activity's whole view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  public InviteActivity_ViewBinding(final InviteActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the description string is used
    // only in that error message.
    view = Utils.findRequiredView(source, R.id.mcode, "field 'mcode' and method 'onViewClicked'");
    target.mcode = Utils.castView(view, R.id.mcode, "field 'mcode'", TextView.class);
    mcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mmsg = Utils.findRequiredViewAsType(source, R.id.mmsg, "field 'mmsg'", TextView.class);
    // met0 is bound as a plain View with no cast.
    target.met0 = Utils.findRequiredView(source, R.id.met0, "field 'met0'");
    target.met = Utils.findRequiredViewAsType(source, R.id.met, "field 'met'", EditText.class);
    target.mnum = Utils.findRequiredViewAsType(source, R.id.mnum, "field 'mnum'", TextView.class);
    // Unlike mcode, mmycoupon is stored as the raw View with no castView check.
    view = Utils.findRequiredView(source, R.id.mmycoupon, "field 'mmycoupon' and method 'onViewClicked'");
    target.mmycoupon = view;
    mmycouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mlv = Utils.findRequiredViewAsType(source, R.id.mlv, "field 'mlv'", ForScrollListView.class);
    target.msv = Utils.findRequiredViewAsType(source, R.id.msv, "field 'msv'", ScrollView.class);
    // minvite and mbt have no field on the target; only this binding holds them, so it can clear
    // their listeners later.
    view = Utils.findRequiredView(source, R.id.minvite, "method 'onViewClicked'");
    minviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mbt, "method 'onViewClicked'");
    mbtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    InviteActivity target = this.target;
    // target is nulled on the first call, so a second unbind() throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mcode = null;
    target.mmsg = null;
    target.met0 = null;
    target.met = null;
    target.mnum = null;
    target.mmycoupon = null;
    target.mlv = null;
    target.msv = null;

    // Each listener view was set in the constructor, so these calls need a binding that was fully
    // built.
    mcodeView.setOnClickListener(null);
    mcodeView = null;
    mmycouponView.setOnClickListener(null);
    mmycouponView = null;
    minviteView.setOnClickListener(null);
    minviteView = null;
    mbtView.setOnClickListener(null);
    mbtView = null;
  }
}
