/*
 * Connects an activity's layout views to its fields and click handler. The constructor looks up
 * each view by id under a root view, casts it and writes it into the activity's fields. It
 * attaches a debouncing click listener to four views, each forwarding the clicked view to the
 * activity's single onClick. It keeps those four views so unbind can later detach the listeners,
 * null the activity's fields and refuse a second call.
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

public class AddSpotActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as already cleared.
   */
  private AddSpotActivity target;

  /**
   * This view and the three below are kept only so unbind can remove their click listeners.
   */
  private View tvPostView;

  private View rlTypeView;

  private View rlLocationView;

  private View tvLocateView;

  public AddSpotActivity_ViewBinding(AddSpotActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set or the
    // lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public AddSpotActivity_ViewBinding(final AddSpotActivity target, View source) {
    this.target = target;

    View view;
    // Throws if no view with this id exists under source; the text names the field and method in
    // that error message.
    view = Utils.findRequiredView(source, R.id.tv_post, "field 'tvPost' and method 'onClick'");
    target.tvPost = Utils.castView(view, R.id.tv_post, "field 'tvPost'", TextView.class);
    tvPostView = view;
    // The debouncing listener suppresses rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Each lookup here finds the view and casts it to the given class in one step.
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.etAddr = Utils.findRequiredViewAsType(source, R.id.et_addr, "field 'etAddr'", EditText.class);
    target.etDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'etDesc'", EditText.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gv_grid, "field 'gridView'", MyGridView.class);
    target.tv_results = Utils.findRequiredViewAsType(source, R.id.tv_results, "field 'tv_results'", TextView.class);
    // Only the click handler is bound here; the activity gets no field for this view.
    view = Utils.findRequiredView(source, R.id.rl_type, "method 'onClick'");
    rlTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_location, "method 'onClick'");
    rlLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_locate, "method 'onClick'");
    tvLocateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AddSpotActivity target = this.target;
    // A second unbind fails here rather than touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPost = null;
    target.etTitle = null;
    target.tvType = null;
    target.tvLocation = null;
    target.etAddr = null;
    target.etDesc = null;
    target.etMobile = null;
    target.gridView = null;
    target.tv_results = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so these views
    // stop referencing it.
    tvPostView.setOnClickListener(null);
    tvPostView = null;
    rlTypeView.setOnClickListener(null);
    rlTypeView = null;
    rlLocationView.setOnClickListener(null);
    rlLocationView = null;
    tvLocateView.setOnClickListener(null);
    tvLocateView = null;
  }
}
