/*
 * Connects a MoreDialog to its layout. The constructor looks up eight rows by id, stores each in
 * the matching dialog field, and puts a debouncing click listener on each that forwards to the
 * dialog's onClick. It also keeps its own reference to every row view, so unbind can detach those
 * listeners after the dialog's fields are cleared. unbind is meant to run once, and a second call
 * throws IllegalStateException.
 */
package com.jalbenex.soku.view;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalbenex.soku.R;

public class MoreDialog_ViewBinding implements Unbinder {
  private MoreDialog target;

  /**
   * Kept apart from the dialog's fields because unbind nulls those fields first and still needs
   * the views to remove their listeners.
   */
  private View dwechatClick;
  private View dfriendClick;
  private View dsinaClick;
  private View dqqClick;
  private View dtweiterClick;
  private View dcopyClick;
  private View dfontClick;
  private View dreportClick;

  /**
   * Searches from the window's decor view, which holds the content set in onCreate, so it must run
   * after setContentView.
   */
  public MoreDialog_ViewBinding(MoreDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public MoreDialog_ViewBinding(final MoreDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming the field and method when the id is absent from
    // the layout, and castView fails if the view is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.dwechat, "field 'dwechat' and method 'onClick'");
    target.dwechat = Utils.castView(view, R.id.dwechat, "field 'dwechat'", LinearLayout.class);
    dwechatClick = view;
    // DebouncingOnClickListener drops further taps until its posted reset runs on the main thread,
    // so a quick double tap reports one row click; the same pattern repeats for all eight rows.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dfriend, "field 'dfriend' and method 'onClick'");
    target.dfriend = Utils.castView(view, R.id.dfriend, "field 'dfriend'", LinearLayout.class);
    dfriendClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dsina, "field 'dsina' and method 'onClick'");
    target.dsina = Utils.castView(view, R.id.dsina, "field 'dsina'", LinearLayout.class);
    dsinaClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dqq, "field 'dqq' and method 'onClick'");
    target.dqq = Utils.castView(view, R.id.dqq, "field 'dqq'", LinearLayout.class);
    dqqClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dtweiter, "field 'dtweiter' and method 'onClick'");
    target.dtweiter = Utils.castView(view, R.id.dtweiter, "field 'dtweiter'", LinearLayout.class);
    dtweiterClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dcopy, "field 'dcopy' and method 'onClick'");
    target.dcopy = Utils.castView(view, R.id.dcopy, "field 'dcopy'", LinearLayout.class);
    dcopyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dfont, "field 'dfont' and method 'onClick'");
    target.dfont = Utils.castView(view, R.id.dfont, "field 'dfont'", LinearLayout.class);
    dfontClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dreport, "field 'dreport' and method 'onClick'");
    target.dreport = Utils.castView(view, R.id.dreport, "field 'dreport'", LinearLayout.class);
    dreportClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MoreDialog target = this.target;
    // Reading target into a local first lets this null check detect a repeated unbind, and the
    // field is cleared before any other work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the dialog's row fields drops its references to the views.
    target.dwechat = null;
    target.dfriend = null;
    target.dsina = null;
    target.dqq = null;
    target.dtweiter = null;
    target.dcopy = null;
    target.dfont = null;
    target.dreport = null;

    // Removing each listener breaks the view-to-dialog link that the anonymous listeners hold
    // through target.
    dwechatClick.setOnClickListener(null);
    dwechatClick = null;
    dfriendClick.setOnClickListener(null);
    dfriendClick = null;
    dsinaClick.setOnClickListener(null);
    dsinaClick = null;
    dqqClick.setOnClickListener(null);
    dqqClick = null;
    dtweiterClick.setOnClickListener(null);
    dtweiterClick = null;
    dcopyClick.setOnClickListener(null);
    dcopyClick = null;
    dfontClick.setOnClickListener(null);
    dfontClick = null;
    dreportClick.setOnClickListener(null);
    dreportClick = null;
  }
}
