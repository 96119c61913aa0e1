/*
 * Binds CategoryActivity's four grids, scroll view, reload panel and reload button to views found
 * by id. It also routes clicks on the reload button and the four header views to
 * CategoryActivity.onClick. Each clickable view is kept in a field so unbind can remove its
 * listener. unbind then nulls every target field and may run only once.
 */
package com.jalbenex.soku.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalbenex.soku.R;
import com.jalbenex.soku.view.MyGridView;

public class CategoryActivity_ViewBinding implements Unbinder {
  private CategoryActivity target;

  /**
   * Holds the reload button so unbind can detach its listener. The next four view fields hold, in
   * declaration order, the food, entertainment, trip and living headers.
   */
  private View view2131296431;

  private View view2131296774;

  private View view2131296767;

  private View view2131296861;

  private View view2131296805;

  public CategoryActivity_ViewBinding(CategoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CategoryActivity_ViewBinding(final CategoryActivity target, View source) {
    this.target = target;

    View view;
    target.gvFood = Utils.findRequiredViewAsType(source, R.id.gv_food, "field 'gvFood'", MyGridView.class);
    target.gvEntertainment = Utils.findRequiredViewAsType(source, R.id.gv_entertainment, "field 'gvEntertainment'", MyGridView.class);
    target.gvLife = Utils.findRequiredViewAsType(source, R.id.gv_life, "field 'gvLife'", MyGridView.class);
    target.gvTrip = Utils.findRequiredViewAsType(source, R.id.gv_trip, "field 'gvTrip'", MyGridView.class);
    target.category = Utils.findRequiredViewAsType(source, R.id.activity_category, "field 'category'", ScrollView.class);
    target.empty_reload = Utils.findRequiredViewAsType(source, R.id.empty_reload, "field 'empty_reload'", RelativeLayout.class);
    // The reload button is both a field and a click source, so it is looked up once, cast for the
    // field, and the same View is stored for unbind.
    view = Utils.findRequiredView(source, R.id.empty_bt, "field 'empty_bt' and method 'onClick'");
    target.empty_bt = Utils.castView(view, R.id.empty_bt, "field 'empty_bt'", TextView.class);
    view2131296431 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, so a fast
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The header views serve only as click sources, so no target field is set for them.
    view = Utils.findRequiredView(source, R.id.ll_food, "method 'onClick'");
    view2131296774 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_entertainment, "method 'onClick'");
    view2131296767 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_trip, "method 'onClick'");
    view2131296861 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_living, "method 'onClick'");
    view2131296805 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CategoryActivity target = this.target;
    // target is cleared on the first call, which is why a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gvFood = null;
    target.gvEntertainment = null;
    target.gvLife = null;
    target.gvTrip = null;
    target.category = null;
    target.empty_reload = null;
    target.empty_bt = null;

    // Each listener is removed before its reference is dropped, so the views no longer point back
    // to the activity.
    view2131296431.setOnClickListener(null);
    view2131296431 = null;
    view2131296774.setOnClickListener(null);
    view2131296774 = null;
    view2131296767.setOnClickListener(null);
    view2131296767 = null;
    view2131296861.setOnClickListener(null);
    view2131296861 = null;
    view2131296805.setOnClickListener(null);
    view2131296805 = null;
  }
}
