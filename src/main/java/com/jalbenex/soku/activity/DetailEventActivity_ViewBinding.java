/*
 * Wires a DetailEventActivity to its layout: each view the activity needs is looked up by id in a
 * source view, cast to the field's type and stored on the activity, and ten of those views get
 * click listeners that all forward to the same target.onClick(View). The constructors do every
 * lookup at once, so a layout missing any of these ids fails at bind time rather than at first
 * use. unbind() reverses the work: it nulls the activity's view fields, detaches every listener
 * and drops the stored views, and it may run only once per binding.
 */
package com.jalbenex.soku.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalbenex.soku.R;
import com.jalbenex.soku.view.Banner;
import com.jalbenex.soku.view.ScrollableEditText;

public class DetailEventActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first in unbind(), so a second unbind() call can detect that
   * the bindings are already gone.
   */
  private DetailEventActivity target;

  /**
   * This field and the nine like it keep each clickable view only so unbind() can remove its
   * listener; two of them, for iv_share and ll_addr, have no matching field on the activity.
   */
  private View viewa30;

  private View viewb85;

  private View viewccf;

  private View view270;

  private View view5c4;

  private View view400;

  private View view3f4;

  private View view814;

  private View view9a7;

  private View view622;

  /**
   * Binds against the window's decor view, so every id below is searched for in the whole activity
   * window.
   */
  public DetailEventActivity_ViewBinding(DetailEventActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The target is final because each anonymous listener below captures it for its doClick
   * callback.
   */
  public DetailEventActivity_ViewBinding(final DetailEventActivity target, View source) {
    this.target = target;

    View view;
    // The description string is only used in the error Butter Knife raises when the id is absent;
    // findRequiredView never returns null.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    // The same view is stored both on the activity (as a TextView) and here (as a plain View) for
    // listener removal.
    viewa30 = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before doClick runs, so a double
    // tap on submit reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views that only need a field use findRequiredViewAsType, which does the lookup and the cast
    // in one step and sets no listener.
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", ScrollableEditText.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.slideImg = Utils.findRequiredViewAsType(source, R.id.slide_img, "field 'slideImg'", Banner.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCat = Utils.findRequiredViewAsType(source, R.id.tv_cat, "field 'tvCat'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvAddr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tvAddr'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_mobile, "field 'tvMobile' and method 'onClick'");
    target.tvMobile = Utils.castView(view, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    viewb85 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mediumTextView = Utils.findRequiredViewAsType(source, R.id.medium_text_view, "field 'mediumTextView'", WebView.class);
    target.lvComment = Utils.findRequiredViewAsType(source, R.id.lv_comment, "field 'lvComment'", ListView.class);
    view = Utils.findRequiredView(source, R.id.iv_focus, "field 'ivFocus' and method 'onClick'");
    target.ivFocus = Utils.castView(view, R.id.iv_focus, "field 'ivFocus'", ImageView.class);
    viewccf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_report, "field 'llReport' and method 'onClick'");
    target.llReport = Utils.castView(view, R.id.ll_report, "field 'llReport'", LinearLayout.class);
    view270 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_like, "field 'llLike' and method 'onClick'");
    target.llLike = Utils.castView(view, R.id.ll_like, "field 'llLike'", LinearLayout.class);
    view5c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share_wechat, "field 'llShareMm' and method 'onClick'");
    target.llShareMm = Utils.castView(view, R.id.ll_share_wechat, "field 'llShareMm'", LinearLayout.class);
    view400 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share_moments, "field 'llShareFc' and method 'onClick'");
    target.llShareFc = Utils.castView(view, R.id.ll_share_moments, "field 'llShareFc'", LinearLayout.class);
    view3f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share_weibo, "field 'llShareWb' and method 'onClick'");
    target.llShareWb = Utils.castView(view, R.id.ll_share_weibo, "field 'llShareWb'", LinearLayout.class);
    view814 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivAgree = Utils.findRequiredViewAsType(source, R.id.iv_agree, "field 'ivAgree'", ImageView.class);
    // iv_share is bound for its click only; the activity gets no field for it, and onClick tells
    // it apart by v.getId().
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onClick'");
    view9a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Like iv_share, ll_addr is only made clickable; every listener here routes to the single
    // onClick, which must switch on the id.
    view = Utils.findRequiredView(source, R.id.ll_addr, "method 'onClick'");
    view622 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    DetailEventActivity target = this.target;
    // Guards against a second unbind(): after the first call target is null, so repeating it
    // throws instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields lets it stop holding the view tree once the layout is
    // released.
    target.tvSubmit = null;
    target.etComment = null;
    target.scrollView = null;
    target.slideImg = null;
    target.tvTitle = null;
    target.tvCat = null;
    target.tvTime = null;
    target.tvAddr = null;
    target.tvMobile = null;
    target.mediumTextView = null;
    target.lvComment = null;
    target.ivFocus = null;
    target.llComment = null;
    target.llReport = null;
    target.llLike = null;
    target.llShareMm = null;
    target.llShareFc = null;
    target.llShareWb = null;
    target.ivAgree = null;

    // Listeners are removed before the stored views are dropped, because each listener still
    // captures the activity.
    viewa30.setOnClickListener(null);
    viewa30 = null;
    viewb85.setOnClickListener(null);
    viewb85 = null;
    viewccf.setOnClickListener(null);
    viewccf = null;
    view270.setOnClickListener(null);
    view270 = null;
    view5c4.setOnClickListener(null);
    view5c4 = null;
    view400.setOnClickListener(null);
    view400 = null;
    view3f4.setOnClickListener(null);
    view3f4 = null;
    view814.setOnClickListener(null);
    view814 = null;
    view9a7.setOnClickListener(null);
    view9a7 = null;
    view622.setOnClickListener(null);
    view622 = null;
  }
}
