/*
 * Binds the views of DetailNewsCommentDetailActivity from a root view into its fields and sends
 * clicks on five views to its onClick. The constructor looks up each id with ButterKnife's Utils
 * helpers, which throw if a view is missing or has the wrong type, so the layout must contain all
 * of them. unbind clears the fields and listeners and may run only once per binding.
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

public class DetailNewsCommentDetailActivity_ViewBinding implements Unbinder {
  private DetailNewsCommentDetailActivity target;

  /**
   * The clickable views are kept here so unbind can detach their listeners after the target's
   * fields are nulled.
   */
  private View mdelClick;
  private View cdbackClick;
  private View mapproveClick;
  private View mwriteClick;
  private View mcontainerClick;

  public DetailNewsCommentDetailActivity_ViewBinding(DetailNewsCommentDetailActivity target) {
    // This form binds against the window's decor view, so the content view must already be set;
    // onCreate calls ButterKnife.bind(this) after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public DetailNewsCommentDetailActivity_ViewBinding(final DetailNewsCommentDetailActivity target,
      View source) {
    this.target = target;

    View view;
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
    // mdel is both a field and a click source; the activity also toggles its visibility.
    view = Utils.findRequiredView(source, R.id.mdel, "field 'mdel' and method 'onClick'");
    target.mdel = view;
    mdelClick = view;
    // DebouncingOnClickListener drops a click that arrives right after another one, so a double
    // tap does not start two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mcut = Utils.findRequiredView(source, R.id.mcut, "field 'mcut'");
    target.ll_img = Utils.findRequiredView(source, R.id.ll_img, "field 'll_img'");
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    // The next four views are bound only for clicks and are not stored on the activity.
    view = Utils.findRequiredView(source, R.id.cdback, "method 'onClick'");
    cdbackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mapprove, "method 'onClick'");
    mapproveClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mwrite, "method 'onClick'");
    mwriteClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mcontainer, "method 'onClick'");
    mcontainerClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DetailNewsCommentDetailActivity target = this.target;
    // A second call throws, because target was already cleared by the first.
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

    // Removing the listeners means the views no longer hold the anonymous classes that reference
    // the activity.
    mdelClick.setOnClickListener(null);
    mdelClick = null;
    cdbackClick.setOnClickListener(null);
    cdbackClick = null;
    mapproveClick.setOnClickListener(null);
    mapproveClick = null;
    mwriteClick.setOnClickListener(null);
    mwriteClick = null;
    mcontainerClick.setOnClickListener(null);
    mcontainerClick = null;
  }
}
