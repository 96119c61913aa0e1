/*
 * Implements ButterKnife's Unbinder for OrderSubmitActivity. The constructor looks up each
 * required view by id, assigns it to the activity's package-visible fields, and hooks the three
 * clickable views to the activity's onClick through DebouncingOnClickListener. unbind clears those
 * fields and listeners, and it works only once.
 */
package com.jalbenex.soku.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalbenex.soku.R;
import com.jalbenex.soku.view.NoScrollListView;

public class OrderSubmitActivity_ViewBinding implements Unbinder {
  private OrderSubmitActivity target;

  private View tvSubmitView;
  private View rlContactView;
  private View tvConditionView;

  /**
   * Searches from the window's decor view, so it must run after setContentView, as the activity
   * does.
   */
  public OrderSubmitActivity_ViewBinding(OrderSubmitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call throws if its id is missing from the layout; the description string
   * names the field or method in that error.
   */
  public OrderSubmitActivity_ViewBinding(final OrderSubmitActivity target, View source) {
    this.target = target;

    View view;
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // tv_submit supplies both the tvSubmit field and a click listener, so the view is looked up
    // once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap on submit reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'tvContact'", TextView.class);
    target.etPs = Utils.findRequiredViewAsType(source, R.id.et_ps, "field 'etPs'", EditText.class);
    target.cbTerm = Utils.findRequiredViewAsType(source, R.id.cb_term, "field 'cbTerm'", CheckBox.class);
    target.lvBuy = Utils.findRequiredViewAsType(source, R.id.lv_buy, "field 'lvBuy'", NoScrollListView.class);
    target.etMail = Utils.findRequiredViewAsType(source, R.id.et_mail, "field 'etMail'", EditText.class);
    // rl_contact and tv_condition have click listeners but no fields; their views are kept only so
    // unbind can remove those listeners.
    view = Utils.findRequiredView(source, R.id.rl_contact, "method 'onClick'");
    rlContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_condition, "method 'onClick'");
    tvConditionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Nulls target first, so a second call throws IllegalStateException. It then clears every bound
   * field and detaches the three listeners, so the views no longer hold callbacks pointing back to
   * the activity.
   */
  @Override
  public void unbind() {
    OrderSubmitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPrice = null;
    target.tvSubmit = null;
    target.ivImg = null;
    target.tvTitle = null;
    target.tvContact = null;
    target.etPs = null;
    target.cbTerm = null;
    target.lvBuy = null;
    target.etMail = null;

    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    rlContactView.setOnClickListener(null);
    rlContactView = null;
    tvConditionView.setOnClickListener(null);
    tvConditionView = null;
  }
}
