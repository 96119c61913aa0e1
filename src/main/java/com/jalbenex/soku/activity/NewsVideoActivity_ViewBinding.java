/*
 * Looks up the views of NewsVideoActivity by id and assigns them to its fields. It then attaches
 * listeners on seven views that all forward to the activity's single onClick, which has to tell
 * them apart by the clicked view's id. The constructor does every lookup at once, so the layout
 * must contain every id. unbind reverses this by nulling the fields and detaching the listeners,
 * and it can run only once per binding.
 */
package com.jalbenex.soku.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalbenex.soku.R;
import com.jalbenex.soku.view.ForScrollListView;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

/**
 * Binds the video player, text, related list and action bar of NewsVideoActivity and routes
 * the back, comment, share, report, approve and store taps to onClick. Clicks are debounced.
 */
public class NewsVideoActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the activity's fields; it is nulled by the first unbind, which is how
   * a second call is detected.
   */
  private NewsVideoActivity target;

  /**
   * The clickable views are kept only so unbind can detach their listeners; none of them is
   * assigned to an activity field.
   */
  private View videobackView;

  private View metView;

  private View mshareView;

  private View mreportView;

  private View mcommentView;

  private View mapproveView;

  private View mstoreView;

  public NewsVideoActivity_ViewBinding(NewsVideoActivity target) {
    // Binds against the window decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for each id, so the same binding works on whatever view tree is
   * passed in.
   */
  public NewsVideoActivity_ViewBinding(final NewsVideoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws at bind time if the id is missing or has another view type.
    target.mjcvp = Utils.findRequiredViewAsType(source, R.id.mjcvp, "field 'mjcvp'", JCVideoPlayerStandard.class);
    target.mtitle = Utils.findRequiredViewAsType(source, R.id.mtitle, "field 'mtitle'", TextView.class);
    target.msource = Utils.findRequiredViewAsType(source, R.id.msource, "field 'msource'", TextView.class);
    target.mnum = Utils.findRequiredViewAsType(source, R.id.mnum, "field 'mnum'", TextView.class);
    target.mtime = Utils.findRequiredViewAsType(source, R.id.mtime, "field 'mtime'", TextView.class);
    target.mcontent = Utils.findRequiredViewAsType(source, R.id.mcontent, "field 'mcontent'", TextView.class);
    target.mlv = Utils.findRequiredViewAsType(source, R.id.mlv, "field 'mlv'", ForScrollListView.class);
    target.mapproveiv = Utils.findRequiredViewAsType(source, R.id.mapproveiv, "field 'mapproveiv'", ImageView.class);
    target.mapprovenum = Utils.findRequiredViewAsType(source, R.id.mapprovenum, "field 'mapprovenum'", TextView.class);
    target.mivstore = Utils.findRequiredViewAsType(source, R.id.mivstore, "field 'mivstore'", ImageView.class);
    target.msv = Utils.findRequiredViewAsType(source, R.id.msv, "field 'msv'", ScrollView.class);
    target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tvCommentCount, "field 'tvCommentCount'", TextView.class);
    // From here on each view gets only a listener and no field; the description string names the
    // method, so a missing id reports which binding failed.
    view = Utils.findRequiredView(source, R.id.videoback, "method 'onClick'");
    videobackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // met is bound only for clicks; the activity gets no field for it from this binding.
    view = Utils.findRequiredView(source, R.id.met, "method 'onClick'");
    metView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mshare, "method 'onClick'");
    mshareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mreport, "method 'onClick'");
    mreportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mcomment, "method 'onClick'");
    mcommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // mapprove and mstore are the tap targets, while mapproveiv, mapprovenum and mivstore are
    // separate fields bound above.
    view = Utils.findRequiredView(source, R.id.mapprove, "method 'onClick'");
    mapproveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mstore, "method 'onClick'");
    mstoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewsVideoActivity target = this.target;
    // A second unbind fails here instead of doing nothing, because the first call set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.mjcvp = null;
    target.mtitle = null;
    target.msource = null;
    target.mnum = null;
    target.mtime = null;
    target.mcontent = null;
    target.mlv = null;
    target.mapproveiv = null;
    target.mapprovenum = null;
    target.mivstore = null;
    target.msv = null;
    target.tvCommentCount = null;

    // Listeners hold the activity, so they are removed as well.
    videobackView.setOnClickListener(null);
    videobackView = null;
    metView.setOnClickListener(null);
    metView = null;
    mshareView.setOnClickListener(null);
    mshareView = null;
    mreportView.setOnClickListener(null);
    mreportView = null;
    mcommentView.setOnClickListener(null);
    mcommentView = null;
    mapproveView.setOnClickListener(null);
    mapproveView = null;
    mstoreView.setOnClickListener(null);
    mstoreView = null;
  }
}
