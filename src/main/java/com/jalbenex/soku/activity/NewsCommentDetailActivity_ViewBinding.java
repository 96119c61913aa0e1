/*
 * Binds the views of a NewsCommentDetailActivity layout to the activity's fields and routes clicks
 * on five views to the activity's single onClick method, then undoes all of it in unbind. The
 * constructor looks each view up under a source view, which is the window's decor view by default.
 * The five clickable views are also kept in this object's own fields, so unbind can detach their
 * listeners after the target's fields have been nulled. The target reference doubles as the bound
 * flag, so unbind can run only once.
 */
package com.jalbenex.soku.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalbenex.soku.R;
import com.jalbenex.soku.view.CircleImageView;

public class NewsCommentDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings were already released.
   */
  private NewsCommentDetailActivity target;

  /**
   * Kept here because unbind must reach these views to remove their listeners; cdback, mapprove,
   * mwrite and mcontainer have no field on the target at all.
   */
  private View mdelView;
  private View cdbackView;
  private View mapproveView;
  private View mwriteView;
  private View mcontainerView;

  public NewsCommentDetailActivity_ViewBinding(NewsCommentDetailActivity target) {
    // Uses the window decor view as the lookup root, so every bound id must be somewhere in the
    // activity's view hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public NewsCommentDetailActivity_ViewBinding(final NewsCommentDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each findRequired call throws an exception naming the quoted field if the id is absent or,
    // for the typed variants, if the view is of another class.
    target.mpic = Utils.findRequiredViewAsType(source, R.id.mpic, "field 'mpic'", CircleImageView.class);
    target.mname = Utils.findRequiredViewAsType(source, R.id.mname, "field 'mname'", TextView.class);
    target.mtime = Utils.findRequiredViewAsType(source, R.id.mtime, "field 'mtime'", TextView.class);
    target.mapproveiv = Utils.findRequiredViewAsType(source, R.id.mapproveiv, "field 'mapproveiv'", ImageView.class);
    target.mapprovenum = Utils.findRequiredViewAsType(source, R.id.mapprovenum, "field 'mapprovenum'", TextView.class);
    target.mcommentnum = Utils.findRequiredViewAsType(source, R.id.mcommentnum, "field 'mcommentnum'", TextView.class);
    target.mcommentnum0 = Utils.findRequiredView(source, R.id.mcommentnum0, "field 'mcommentnum0'");
    target.mcontent = Utils.findRequiredViewAsType(source, R.id.mcontent, "field 'mcontent'", TextView.class);
    target.mlv = Utils.findRequiredViewAsType(source, R.id.mlv, "field 'mlv'", ListView.class);
    target.mreplay = Utils.findRequiredViewAsType(source, R.id.mreplay, "field 'mreplay'", TextView.class);
    // mdel is both a field and a click source, so the same view goes into target.mdel and
    // mdelView.
    view = Utils.findRequiredView(source, R.id.mdel, "field 'mdel' and method 'onClick'");
    target.mdel = view;
    mdelView = view;
    // DebouncingOnClickListener filters out repeated clicks fired in quick succession before
    // calling doClick, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mcut = Utils.findRequiredView(source, R.id.mcut, "field 'mcut'");
    target.ll_img = Utils.findRequiredView(source, R.id.ll_img, "field 'll_img'");
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cdback, "method 'onClick'");
    cdbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mapprove, "method 'onClick'");
    mapproveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mwrite, "method 'onClick'");
    mwriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mcontainer, "method 'onClick'");
    mcontainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewsCommentDetailActivity target = this.target;
    // A second unbind call throws here instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mpic = null;
    target.mname = null;
    target.mtime = null;
    target.mapproveiv = null;
    target.mapprovenum = null;
    target.mcommentnum = null;
    target.mcommentnum0 = null;
    target.mcontent = null;
    target.mlv = null;
    target.mreplay = null;
    target.mdel = null;
    target.mcut = null;
    target.ll_img = null;
    target.iv_img = null;

    // Removing the listeners stops these views from holding the anonymous listeners, which capture
    // target.
    mdelView.setOnClickListener(null);
    mdelView = null;
    cdbackView.setOnClickListener(null);
    cdbackView = null;
    mapproveView.setOnClickListener(null);
    mapproveView = null;
    mwriteView.setOnClickListener(null);
    mwriteView = null;
    mcontainerView.setOnClickListener(null);
    mcontainerView = null;
  }
}
