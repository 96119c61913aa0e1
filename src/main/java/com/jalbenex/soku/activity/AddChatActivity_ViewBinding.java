/*
 * Wires the chat post form into AddChatActivity: the two-argument constructor looks up each view
 * by id and stores it in the activity's fields. It also attaches a listener that forwards to
 * onClick on the post, type and location views. Those three clickable views are kept here so that
 * unbind can detach their listeners after clearing the activity's fields. unbind may run once; a
 * second call throws.
 */
package com.jalbenex.soku.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalbenex.soku.R;
import com.jalbenex.soku.view.MyGridView;

/**
 * Binds the chat-room post form into AddChatActivity and routes the type, location and post
 * rows to onClick. Clicks are debounced, so a fast double tap posts once.
 */
public class AddChatActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private AddChatActivity target;

  /**
   * Kept only so that unbind can remove this view's listener.
   */
  private View tvPostView;

  private View llTypeView;

  private View llLocationView;

  public AddChatActivity_ViewBinding(AddChatActivity target) {
    // Binds against the window decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is independent, but a failing one throws and aborts the rest, leaving fields
   * assigned before it set and later ones unset.
   */
  public AddChatActivity_ViewBinding(final AddChatActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws at bind time if the id is missing or has another view type.
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'etDesc'", EditText.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'gridView'", MyGridView.class);
    // tvPost is both a field and a click source, so it is found once as a plain View, then cast
    // into the field, then given the listener.
    view = Utils.findRequiredView(source, R.id.tv_post, "field 'tvPost' and method 'onClick'");
    target.tvPost = Utils.castView(view, R.id.tv_post, "field 'tvPost'", TextView.class);
    tvPostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cbAnonymous = Utils.findRequiredViewAsType(source, R.id.cb_anonymous, "field 'cbAnonymous'", CheckBox.class);
    target.tv_results = Utils.findRequiredViewAsType(source, R.id.tv_results, "field 'tv_results'", TextView.class);
    target.mgvpic = Utils.findRequiredViewAsType(source, R.id.mgvpic, "field 'mgvpic'", GridView.class);
    target.tvimg = Utils.findRequiredViewAsType(source, R.id.tvimg, "field 'tvimg'", TextView.class);
    // mpic is stored as a plain View with no type check.
    target.mpic = Utils.findRequiredView(source, R.id.mpic, "field 'mpic'");
    // The type and location rows get only a listener, with no activity field.
    view = Utils.findRequiredView(source, R.id.ll_type, "method 'onClick'");
    llTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_location, "method 'onClick'");
    llLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddChatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call stops at the exception above.
    this.target = null;

    target.tvType = null;
    target.tvLocation = null;
    target.etTitle = null;
    target.etDesc = null;
    target.gridView = null;
    target.tvPost = null;
    target.cbAnonymous = null;
    target.tv_results = null;
    target.mgvpic = null;
    target.tvimg = null;
    target.mpic = null;

    // Listeners hold the activity, so they are removed as well.
    tvPostView.setOnClickListener(null);
    tvPostView = null;
    llTypeView.setOnClickListener(null);
    llTypeView = null;
    llLocationView.setOnClickListener(null);
    llLocationView = null;
  }
}
