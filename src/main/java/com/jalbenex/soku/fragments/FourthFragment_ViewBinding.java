/*
 * Connects a FourthFragment's views to its fields and click handlers, and later removes those
 * connections. The constructor looks up each required view inside the given source view. It
 * assigns five of them to the target's fields and attaches a debouncing click listener to sixteen
 * of them. Each view that gets a listener is also kept in its own field so that unbind can reach
 * it again. unbind is meant to run once after construction: it nulls the target's view fields,
 * detaches every listener and drops the stored views, and a second call throws.
 */
package com.jalbenex.soku.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalbenex.soku.R;
import com.jalbenex.soku.view.CircleImageView;

public class FourthFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views and clicks. It is set to null by unbind, and that null is how
   * a repeated unbind call is detected.
   */
  private FourthFragment target;

  /**
   * Each of these sixteen fields holds one view that was given a click listener. They exist so
   * unbind can remove the listener again, because each listener closure captures target.
   */
  private View view2131296684;

  private View view2131297165;

  private View view2131297147;

  private View view2131297123;

  private View view2131297154;

  private View view2131296760;

  private View view2131296829;

  private View view2131296753;

  private View view2131297171;

  private View view2131297178;

  private View view2131297129;

  private View view2131296771;

  private View view2131297155;

  private View view2131297126;

  private View view2131297152;

  private View view2131297133;

  /**
   * The source view tree must contain every id looked up below. A missing view makes the Utils
   * lookup throw, and its message is built from the quoted description string, for example "field
   * 'tv_username'".
   */
  public FourthFragment_ViewBinding(final FourthFragment target, View source) {
    this.target = target;

    View view;
    target.tv_username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tv_username'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", CircleImageView.class);
    // The settings icon is both a field and a click target, so it is found once with the combined
    // description and then cast to ImageView for the field.
    view = Utils.findRequiredView(source, R.id.iv_setting, "field 'ivSetting' and method 'setting'");
    target.ivSetting = Utils.castView(view, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    view2131296684 = view;
    // Butter Knife's DebouncingOnClickListener ignores further clicks until a reset it posts to
    // the main thread has run. As a result, a rapid double tap calls setting() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setting();
      }
    });
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    target.tvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tvCache'", TextView.class);
    // From here on, views are looked up only to receive clicks, so they are stored in this class's
    // fields but never in the fragment's.
    view = Utils.findRequiredView(source, R.id.rl_msg, "method 'msg'");
    view2131297165 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.msg();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_feedback, "method 'feedBack'");
    view2131297147 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.feedBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_aboutus, "method 'aboutUs'");
    view2131297123 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aboutUs();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_info, "method 'onAddClick'");
    view2131297154 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_coupon, "method 'myCoupon'");
    view2131296760 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myCoupon();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order, "method 'myOrder'");
    view2131296829 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myOrder();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_comment, "method 'myComment'");
    view2131296753 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myComment();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_publish, "method 'myPost'");
    view2131297171 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myPost();
      }
    });
    // This view and the six after it all call the same target.onClick and pass it the clicked
    // view, so the fragment has to tell them apart by that view.
    view = Utils.findRequiredView(source, R.id.rl_sport, "method 'onClick'");
    view2131297178 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_call, "method 'onClick'");
    view2131297129 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_favourite, "method 'onClick'");
    view2131296771 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_interest, "method 'onClick'");
    view2131297155 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_address, "method 'onClick'");
    view2131297126 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_histry, "method 'onClick'");
    view2131297152 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_clean, "method 'onClick'");
    view2131297133 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Reads target into a local and clears the field before doing anything else, so the cleanup
   * below still has the fragment while any later call sees null and throws.
   */
  @Override
  public void unbind() {
    FourthFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the fragment's references to the five bound views.
    target.tv_username = null;
    target.ivImg = null;
    target.ivSetting = null;
    target.tvMsg = null;
    target.tvCache = null;

    // Each listener is removed before its stored view is dropped. Otherwise a view that outlives
    // the binding would still call into the old target.
    view2131296684.setOnClickListener(null);
    view2131296684 = null;
    view2131297165.setOnClickListener(null);
    view2131297165 = null;
    view2131297147.setOnClickListener(null);
    view2131297147 = null;
    view2131297123.setOnClickListener(null);
    view2131297123 = null;
    view2131297154.setOnClickListener(null);
    view2131297154 = null;
    view2131296760.setOnClickListener(null);
    view2131296760 = null;
    view2131296829.setOnClickListener(null);
    view2131296829 = null;
    view2131296753.setOnClickListener(null);
    view2131296753 = null;
    view2131297171.setOnClickListener(null);
    view2131297171 = null;
    view2131297178.setOnClickListener(null);
    view2131297178 = null;
    view2131297129.setOnClickListener(null);
    view2131297129 = null;
    view2131296771.setOnClickListener(null);
    view2131296771 = null;
    view2131297155.setOnClickListener(null);
    view2131297155 = null;
    view2131297126.setOnClickListener(null);
    view2131297126 = null;
    view2131297152.setOnClickListener(null);
    view2131297152 = null;
    view2131297133.setOnClickListener(null);
    view2131297133 = null;
  }
}
