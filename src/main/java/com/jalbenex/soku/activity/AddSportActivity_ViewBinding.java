/*
 * Binds the views of an AddSportActivity form layout to the activity's fields and routes clicks on
 * ten views to the activity's single onViewClicked handler. The constructor resolves each view by
 * resource id beneath a root view, checks its class and writes it into the matching activity
 * field. Each clickable view gets its own debouncing listener and is also kept in a private field
 * here. Three of them, mtype0, mloca0 and mpost, are fields on the activity as well, while the
 * other seven exist only for their clicks. unbind runs once: it nulls the 32 activity fields and
 * then detaches all ten listeners.
 */
package com.jalbenex.soku.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalbenex.soku.R;
import com.jalbenex.soku.view.MyGridView;

public class AddSportActivity_ViewBinding implements Unbinder {
  private AddSportActivity target;

  /**
   * Each private View field mirrors one clickable view so unbind can detach its listener even when
   * the activity holds no field for that view.
   */
  private View mtype0View;

  private View mloca0View;

  private View mpostView;

  private View tvLocateView;

  private View mstart0View;

  private View mend0View;

  private View mfreeView;

  private View munfreeView;

  private View llNoPicView;

  private View llNeedPicView;

  /**
   * Searches from the window's decor view, so this form assumes setContentView has already run;
   * otherwise the first required lookup throws.
   */
  public AddSportActivity_ViewBinding(AddSportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in a fixed order and each one is required, so the first id that is missing or of
   * an unexpected class aborts the binding, leaving any fields bound earlier already set on the
   * activity.
   */
  public AddSportActivity_ViewBinding(final AddSportActivity target, View source) {
    this.target = target;

    View view;
    target.mback = Utils.findRequiredViewAsType(source, R.id.mback, "field 'mback'", TextView.class);
    target.mtitle = Utils.findRequiredViewAsType(source, R.id.mtitle, "field 'mtitle'", EditText.class);
    target.mtype = Utils.findRequiredViewAsType(source, R.id.mtype, "field 'mtype'", TextView.class);
    // One lookup serves both purposes: the view is cast to RelativeLayout for the field and the
    // same instance receives the click listener.
    view = Utils.findRequiredView(source, R.id.mtype0, "field 'mtype0' and method 'onViewClicked'");
    target.mtype0 = Utils.castView(view, R.id.mtype0, "field 'mtype0'", RelativeLayout.class);
    mtype0View = view;
    // The listener closes over the final target parameter; the debouncing base ignores a click
    // that arrives before the previous one has been let through, which guards against double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mtime = Utils.findRequiredViewAsType(source, R.id.mtime, "field 'mtime'", EditText.class);
    target.mloca = Utils.findRequiredViewAsType(source, R.id.mloca, "field 'mloca'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mloca0, "field 'mloca0' and method 'onViewClicked'");
    target.mloca0 = Utils.castView(view, R.id.mloca0, "field 'mloca0'", RelativeLayout.class);
    mloca0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.maddre = Utils.findRequiredViewAsType(source, R.id.maddre, "field 'maddre'", EditText.class);
    target.mnum = Utils.findRequiredViewAsType(source, R.id.mnum, "field 'mnum'", EditText.class);
    target.mthing = Utils.findRequiredViewAsType(source, R.id.mthing, "field 'mthing'", EditText.class);
    target.meduca = Utils.findRequiredViewAsType(source, R.id.meduca, "field 'meduca'", EditText.class);
    // The two pairs of image views below are bound as plain fields; the clickable views that
    // change them are bound further down by their own ids.
    target.mfreeiv = Utils.findRequiredViewAsType(source, R.id.mfreeiv, "field 'mfreeiv'", ImageView.class);
    target.munfreeiv = Utils.findRequiredViewAsType(source, R.id.munfreeiv, "field 'munfreeiv'", ImageView.class);
    target.iv_no_pic = Utils.findRequiredViewAsType(source, R.id.iv_no_pic, "field 'iv_no_pic'", ImageView.class);
    target.iv_need_pic = Utils.findRequiredViewAsType(source, R.id.iv_need_pic, "field 'iv_need_pic'", ImageView.class);
    target.mmoney = Utils.findRequiredViewAsType(source, R.id.mmoney, "field 'mmoney'", EditText.class);
    target.mmoney0 = Utils.findRequiredViewAsType(source, R.id.mmoney0, "field 'mmoney0'", LinearLayout.class);
    target.morder = Utils.findRequiredViewAsType(source, R.id.morder, "field 'morder'", EditText.class);
    target.morder0 = Utils.findRequiredViewAsType(source, R.id.morder0, "field 'morder0'", LinearLayout.class);
    target.mdesc = Utils.findRequiredViewAsType(source, R.id.mdesc, "field 'mdesc'", EditText.class);
    target.mphone = Utils.findRequiredViewAsType(source, R.id.mphone, "field 'mphone'", EditText.class);
    target.mwechat = Utils.findRequiredViewAsType(source, R.id.mwechat, "field 'mwechat'", EditText.class);
    // Bound as MyGridView, so the layout's view at this id must be that class or a subclass for
    // the cast check to pass.
    target.mgvpic = Utils.findRequiredViewAsType(source, R.id.mgvpic, "field 'mgvpic'", MyGridView.class);
    target.mpic = Utils.findRequiredViewAsType(source, R.id.mpic, "field 'mpic'", LinearLayout.class);
    target.tvimg = Utils.findRequiredViewAsType(source, R.id.tv_img, "field 'tvimg'", TextView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gv_grid, "field 'gridView'", MyGridView.class);
    target.tvResults = Utils.findRequiredViewAsType(source, R.id.tv_results, "field 'tvResults'", TextView.class);
    target.llImg = Utils.findRequiredViewAsType(source, R.id.ll_img, "field 'llImg'", LinearLayout.class);
    target.mstart = Utils.findRequiredViewAsType(source, R.id.mstart, "field 'mstart'", TextView.class);
    target.mend = Utils.findRequiredViewAsType(source, R.id.mend, "field 'mend'", TextView.class);
    // mpost is both a field and a click source, bound the same way as mtype0 and mloca0.
    view = Utils.findRequiredView(source, R.id.mpost, "field 'mpost' and method 'onViewClicked'");
    target.mpost = Utils.castView(view, R.id.mpost, "field 'mpost'", TextView.class);
    mpostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mfree0 = Utils.findRequiredViewAsType(source, R.id.mfree0, "field 'mfree0'", TextView.class);
    // From here on, each view is looked up only for its click and never stored on the activity;
    // onViewClicked must branch on the id of the view it receives, since all ten listeners pass
    // their view to the same method.
    view = Utils.findRequiredView(source, R.id.tv_locate, "method 'onViewClicked'");
    tvLocateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mstart0, "method 'onViewClicked'");
    mstart0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mend0, "method 'onViewClicked'");
    mend0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mfree and munfree are separate click sources feeding the same handler, as are ll_no_pic and
    // ll_need_pic below.
    view = Utils.findRequiredView(source, R.id.mfree, "method 'onViewClicked'");
    mfreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.munfree, "method 'onViewClicked'");
    munfreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_no_pic, "method 'onViewClicked'");
    llNoPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_need_pic, "method 'onViewClicked'");
    llNeedPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets the fields be cleared after this.target is nulled; a second call finds
    // null and throws.
    AddSportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only activity fields are cleared here; the seven click-only views never had one.
    target.mback = null;
    target.mtitle = null;
    target.mtype = null;
    target.mtype0 = null;
    target.mtime = null;
    target.mloca = null;
    target.mloca0 = null;
    target.maddre = null;
    target.mnum = null;
    target.mthing = null;
    target.meduca = null;
    target.mfreeiv = null;
    target.munfreeiv = null;
    target.iv_no_pic = null;
    target.iv_need_pic = null;
    target.mmoney = null;
    target.mmoney0 = null;
    target.morder = null;
    target.morder0 = null;
    target.mdesc = null;
    target.mphone = null;
    target.mwechat = null;
    target.mgvpic = null;
    target.mpic = null;
    target.tvimg = null;
    target.gridView = null;
    target.tvResults = null;
    target.llImg = null;
    target.mstart = null;
    target.mend = null;
    target.mpost = null;
    target.mfree0 = null;

    // Listeners are removed view by view so none of the ten views keeps a reference to the
    // activity through its captured target; these fields are all set in the constructor, so none
    // is null here on the first call.
    mtype0View.setOnClickListener(null);
    mtype0View = null;
    mloca0View.setOnClickListener(null);
    mloca0View = null;
    mpostView.setOnClickListener(null);
    mpostView = null;
    tvLocateView.setOnClickListener(null);
    tvLocateView = null;
    mstart0View.setOnClickListener(null);
    mstart0View = null;
    mend0View.setOnClickListener(null);
    mend0View = null;
    mfreeView.setOnClickListener(null);
    mfreeView = null;
    munfreeView.setOnClickListener(null);
    munfreeView = null;
    llNoPicView.setOnClickListener(null);
    llNoPicView = null;
    llNeedPicView.setOnClickListener(null);
    llNeedPicView = null;
  }
}
