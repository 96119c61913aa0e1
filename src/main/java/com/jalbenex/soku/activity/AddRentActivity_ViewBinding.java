/*
 * Binds the rental-posting screen's views to its fields by resource ID and routes clicks on the
 * post, type and location rows to onClick. unbind clears both the fields and the listeners.
 */
package com.jalbenex.soku.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalbenex.soku.R;
import com.jalbenex.soku.view.MyGridView;

public class AddRentActivity_ViewBinding implements Unbinder {
  private AddRentActivity target;

  private View tvPostView;
  private View rlTypeView;
  private View rlLocationView;

  public AddRentActivity_ViewBinding(AddRentActivity target) {
    // Uses the window's decor view as the root for every view lookup.
    this(target, target.getWindow().getDecorView());
  }

  public AddRentActivity_ViewBinding(final AddRentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the ID is missing from the layout, and the description string
    // names the field or method in that error.
    view = Utils.findRequiredView(source, R.id.tv_post, "field 'tvPost' and method 'onClick'");
    target.tvPost = Utils.castView(view, R.id.tv_post, "field 'tvPost'", TextView.class);
    tvPostView = view;
    // DebouncingOnClickListener ignores repeated taps that arrive together, so a double tap
    // doesn't post twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    target.etDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'etDesc'", EditText.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.etWechat = Utils.findRequiredViewAsType(source, R.id.et_wechat, "field 'etWechat'", EditText.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gv_grid, "field 'gridView'", MyGridView.class);
    target.tv_results = Utils.findRequiredViewAsType(source, R.id.tv_results, "field 'tv_results'", TextView.class);
    target.mpic = Utils.findRequiredView(source, R.id.mpic, "field 'mpic'");
    target.mgvpic = Utils.findRequiredViewAsType(source, R.id.mgvpic, "field 'mgvpic'", GridView.class);
    target.tvimg = Utils.findRequiredViewAsType(source, R.id.tv_img, "field 'tvimg'", TextView.class);
    // The type row is bound only for clicks, so only the view is kept, to remove its listener
    // later.
    view = Utils.findRequiredView(source, R.id.rl_type, "method 'onClick'");
    rlTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_location, "method 'onClick'");
    rlLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddRentActivity target = this.target;
    // A second unbind throws because target was already cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPost = null;
    target.etTitle = null;
    target.tvType = null;
    target.tvLocation = null;
    target.etPrice = null;
    target.etDesc = null;
    target.etMobile = null;
    target.etWechat = null;
    target.gridView = null;
    target.tv_results = null;
    target.mpic = null;
    target.mgvpic = null;
    target.tvimg = null;

    // Removing the listeners stops the views from keeping the activity reachable after unbinding.
    tvPostView.setOnClickListener(null);
    tvPostView = null;
    rlTypeView.setOnClickListener(null);
    rlTypeView = null;
    rlLocationView.setOnClickListener(null);
    rlLocationView = null;
  }
}
