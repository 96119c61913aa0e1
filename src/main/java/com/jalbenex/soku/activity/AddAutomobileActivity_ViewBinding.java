/*
 * Wires AddAutomobileActivity's views and clicks from a layout root, and undoes that wiring later.
 * The constructor finds each required view by ID, casts it and stores it in the activity's fields.
 * It hooks tv_post, ll_year, ll_brand and ll_cartype to the activity's single onClick, which tells
 * them apart by view ID. The clickable views are also kept in this object's own fields, because
 * unbind needs them to detach the listeners after it has nulled the activity's fields. unbind may
 * run only once per binding.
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

/**
 * Holds the bound activity until unbind; a null target marks the binding as already cleared.
 */
public class AddAutomobileActivity_ViewBinding implements Unbinder {
  private AddAutomobileActivity target;

  /**
   * Clickable views held only so unbind can clear their listeners; the three layout rows have no
   * field in the activity, so this is the only reference to them.
   */
  private View tvPostView;
  private View llYearView;
  private View llBrandView;
  private View llCartypeView;

  /**
   * Binds against the activity's whole window through its decor view, so the content view must
   * already be set when this runs or every required lookup fails.
   */
  public AddAutomobileActivity_ViewBinding(AddAutomobileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddAutomobileActivity_ViewBinding(final AddAutomobileActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws, naming the field in its message, when the ID is missing or
    // the view has another type, so a layout change fails at bind time rather than later through a
    // null field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'",
        TextView.class);
    // tv_post is both a field and a click target, so it is found once as a plain View and cast
    // separately, and that same object gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_post, "field 'tvPost' and method 'onClick'");
    target.tvPost = Utils.castView(view, R.id.tv_post, "field 'tvPost'", TextView.class);
    tvPostView = view;
    // The debouncing listener passes the clicked view on to onClick, which is how the activity
    // learns which control was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tvBrand'", TextView.class);
    target.tvCartype = Utils.findRequiredViewAsType(source, R.id.tv_cartype, "field 'tvCartype'", TextView.class);
    target.etModel = Utils.findRequiredViewAsType(source, R.id.et_model, "field 'etModel'", EditText.class);
    target.etMile = Utils.findRequiredViewAsType(source, R.id.et_mile, "field 'etMile'", EditText.class);
    target.etGas = Utils.findRequiredViewAsType(source, R.id.et_gas, "field 'etGas'", EditText.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    target.etDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'etDesc'", EditText.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.etWechat = Utils.findRequiredViewAsType(source, R.id.et_wechat, "field 'etWechat'", EditText.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gv_grid, "field 'gridView'", MyGridView.class);
    target.tv_results = Utils.findRequiredViewAsType(source, R.id.tv_results, "field 'tv_results'", TextView.class);
    // mpic is kept as a plain View with no cast, so a view of any type with this ID binds.
    target.mpic = Utils.findRequiredView(source, R.id.mpic, "field 'mpic'");
    target.mgvpic = Utils.findRequiredViewAsType(source, R.id.mgvpic, "field 'mgvpic'", GridView.class);
    target.tvimg = Utils.findRequiredViewAsType(source, R.id.tv_img, "field 'tvimg'", TextView.class);
    // The three selector rows are click targets only and set no activity field.
    view = Utils.findRequiredView(source, R.id.ll_year, "method 'onClick'");
    llYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_brand, "method 'onClick'");
    llBrandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cartype, "method 'onClick'");
    llCartypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddAutomobileActivity target = this.target;
    // A second unbind fails here instead of silently nulling fields that are already empty.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references into the view tree.
    target.tvTitle = null;
    target.tvPost = null;
    target.etTitle = null;
    target.tvYear = null;
    target.tvBrand = null;
    target.tvCartype = null;
    target.etModel = null;
    target.etMile = null;
    target.etGas = null;
    target.etPrice = null;
    target.etDesc = null;
    target.etMobile = null;
    target.etWechat = null;
    target.gridView = null;
    target.tv_results = null;
    target.mpic = null;
    target.mgvpic = null;
    target.tvimg = null;

    // Each anonymous listener captures target, so detaching them keeps the views from holding on
    // to the activity.
    tvPostView.setOnClickListener(null);
    tvPostView = null;
    llYearView.setOnClickListener(null);
    llYearView = null;
    llBrandView.setOnClickListener(null);
    llBrandView = null;
    llCartypeView.setOnClickListener(null);
    llCartypeView = null;
  }
}
