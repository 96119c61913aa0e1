/*
 * Binds the views of an AddServiceActivity layout to the activity's fields and sends clicks on
 * three of them to the activity's onClick. The constructor looks up each view by resource id under
 * a root view, checks its type and stores it on the activity. It attaches one debouncing listener
 * per clickable view and keeps those views in its own fields. unbind reverses this once: it clears
 * the activity's fields and detaches the three listeners.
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

public class AddServiceActivity_ViewBinding implements Unbinder {
  private AddServiceActivity target;

  /**
   * Kept only so unbind can remove the listener later; the activity's tvPost field is cleared
   * separately and may already be null by then.
   */
  private View tvPostView;

  /**
   * rl_type has no field on the activity, so this reference is the only handle unbind has to
   * detach its listener.
   */
  private View rlTypeView;

  private View rlLocationView;

  /**
   * Uses the window's decor view as the search root, so the content view must already be set or
   * every required lookup fails.
   */
  public AddServiceActivity_ViewBinding(AddServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: an id missing under source, or a view of the wrong class, throws
   * during construction, with the quoted description in the message.
   */
  public AddServiceActivity_ViewBinding(final AddServiceActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_post, "field 'tvPost' and method 'onClick'");
    target.tvPost = Utils.castView(view, R.id.tv_post, "field 'tvPost'", TextView.class);
    tvPostView = view;
    // The anonymous listener captures target, so the activity stays reachable from the view until
    // unbind removes it; the debouncing base drops a click that arrives while a previous one is
    // still pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'etDesc'", EditText.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.etWechat = Utils.findRequiredViewAsType(source, R.id.et_wechat, "field 'etWechat'", EditText.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gv_grid, "field 'gridView'", MyGridView.class);
    target.tv_results = Utils.findRequiredViewAsType(source, R.id.tv_results, "field 'tv_results'", TextView.class);
    // Found as a plain View with no class check, unlike the typed lookups around it.
    target.mpic = Utils.findRequiredView(source, R.id.mpic, "field 'mpic'");
    target.mgvpic = Utils.findRequiredViewAsType(source, R.id.mgvpic, "field 'mgvpic'", GridView.class);
    target.tvimg = Utils.findRequiredViewAsType(source, R.id.tv_img, "field 'tvimg'", TextView.class);
    // Bound only for the click; all three listeners call the same onClick, which has to tell them
    // apart by the view passed in.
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
    AddServiceActivity target = this.target;
    // Clearing target before the fields means a second unbind call fails here instead of nulling
    // things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPost = null;
    target.etTitle = null;
    target.tvType = null;
    target.tvLocation = null;
    target.etName = null;
    target.etDesc = null;
    target.etMobile = null;
    target.etWechat = null;
    target.gridView = null;
    target.tv_results = null;
    target.mpic = null;
    target.mgvpic = null;
    target.tvimg = null;

    // Removing the listeners drops their captured reference to the activity; the stored views are
    // then cleared so this binding holds nothing.
    tvPostView.setOnClickListener(null);
    tvPostView = null;
    rlTypeView.setOnClickListener(null);
    rlTypeView = null;
    rlLocationView.setOnClickListener(null);
    rlLocationView = null;
  }
}
