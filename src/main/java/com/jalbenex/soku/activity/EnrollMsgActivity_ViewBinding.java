/*
 * Binds EnrollMsgActivity's annotated views by id into its fields and routes clicks on mnext to
 * onViewClicked through ButterKnife's DebouncingOnClickListener. The required lookups fail at bind
 * time if an id is missing or a view has the wrong type. unbind reverses this: it nulls each
 * field, drops the click listener and refuses to run a second time.
 */
package com.jalbenex.soku.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalbenex.soku.R;
import com.jalbenex.soku.view.MyGridView;

public class EnrollMsgActivity_ViewBinding implements Unbinder {
  private EnrollMsgActivity target;

  private View mnextView;

  @UiThread
  public EnrollMsgActivity_ViewBinding(EnrollMsgActivity target) {
    // Uses the activity's decor view as the search root, so any view in the window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnrollMsgActivity_ViewBinding(final EnrollMsgActivity target, View source) {
    this.target = target;

    View view;
    target.mname = Utils.findRequiredViewAsType(source, R.id.mname, "field 'mname'", EditText.class);
    target.mphone = Utils.findRequiredViewAsType(source, R.id.mphone, "field 'mphone'", EditText.class);
    target.memail = Utils.findRequiredViewAsType(source, R.id.memail, "field 'memail'", EditText.class);
    target.mdesc = Utils.findRequiredViewAsType(source, R.id.mdesc, "field 'mdesc'", EditText.class);
    target.tvimg = Utils.findRequiredViewAsType(source, R.id.tv_img, "field 'tvimg'", TextView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gv_grid, "field 'gridView'", MyGridView.class);
    target.tvResults = Utils.findRequiredViewAsType(source, R.id.tv_results, "field 'tvResults'", TextView.class);
    // mnext is looked up once, kept in mnextView so unbind can remove its listener, and cast
    // separately.
    view = Utils.findRequiredView(source, R.id.mnext, "field 'mnext' and method 'onViewClicked'");
    target.mnext = Utils.castView(view, R.id.mnext, "field 'mnext'", TextView.class);
    mnextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.llImg = Utils.findRequiredViewAsType(source, R.id.ll_img, "field 'llImg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnrollMsgActivity target = this.target;
    // target is cleared first, so a second unbind throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mname = null;
    target.mphone = null;
    target.memail = null;
    target.mdesc = null;
    target.tvimg = null;
    target.gridView = null;
    target.tvResults = null;
    target.mnext = null;
    target.llImg = null;

    mnextView.setOnClickListener(null);
    mnextView = null;
  }
}
