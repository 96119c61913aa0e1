/*
 * Connects OrderPreSubmitActivity to its layout by looking up thirteen views by id into the
 * activity's fields. It routes clicks on five of them (submit, the two hide areas, clear and the
 * purchase icon) into the activity's single onClick switch. It keeps its own references to those
 * five views so unbind can detach their listeners after clearing the fields. Binding must happen
 * after setContentView, because lookups go through the window's views, and unbind may be called
 * only once.
 */
package com.jalbenex.soku.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalbenex.soku.R;
import com.jalbenex.soku.view.NoScrollListView;

public class OrderPreSubmitActivity_ViewBinding implements Unbinder {
  private OrderPreSubmitActivity target;

  /**
   * Kept only so unbind can remove the click listener; the matching field on the activity is
   * nulled separately.
   */
  private View tvSubmitView;

  private View rlHideView;

  private View viewHideView;

  private View tvClearView;

  private View ivPurchaseView;

  /**
   * Searches the whole window through its decor view, so the content view must already be set, as
   * onCreate does before binding.
   */
  public OrderPreSubmitActivity_ViewBinding(OrderPreSubmitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderPreSubmitActivity_ViewBinding(final OrderPreSubmitActivity target, View source) {
    this.target = target;

    View view;
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // Views that also carry a click handler are first found as plain views and then cast, so the
    // same reference serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // processed, then passes the clicked view to the activity's onClick, which chooses the action
    // by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.lvItem = Utils.findRequiredViewAsType(source, R.id.lv_item, "field 'lvItem'", NoScrollListView.class);
    view = Utils.findRequiredView(source, R.id.rl_hide, "field 'rlHide' and method 'onClick'");
    target.rlHide = Utils.castView(view, R.id.rl_hide, "field 'rlHide'", RelativeLayout.class);
    rlHideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_hide, "field 'viewHide' and method 'onClick'");
    // viewHide is typed as a plain View, so no cast is needed.
    target.viewHide = view;
    viewHideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clear, "field 'tvClear' and method 'onClick'");
    target.tvClear = Utils.castView(view, R.id.tv_clear, "field 'tvClear'", TextView.class);
    tvClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.lvCart = Utils.findRequiredViewAsType(source, R.id.lv_cart, "field 'lvCart'", ListView.class);
    target.rlCart = Utils.findRequiredViewAsType(source, R.id.rl_cart, "field 'rlCart'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_purchase, "field 'ivPurchase' and method 'onClick'");
    target.ivPurchase = Utils.castView(view, R.id.iv_purchase, "field 'ivPurchase'", ImageView.class);
    ivPurchaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Fills the field that refreshCart uses for the item badge.
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.rlPurchase = Utils.findRequiredViewAsType(source, R.id.rl_purchase, "field 'rlPurchase'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    OrderPreSubmitActivity target = this.target;
    // Fields are cleared before listeners are detached; a second call throws because target is
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPrice = null;
    target.tvSubmit = null;
    target.ivImg = null;
    target.tvTitle = null;
    target.lvItem = null;
    target.rlHide = null;
    target.viewHide = null;
    target.tvClear = null;
    target.lvCart = null;
    target.rlCart = null;
    target.ivPurchase = null;
    target.tvCount = null;
    target.rlPurchase = null;

    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    rlHideView.setOnClickListener(null);
    rlHideView = null;
    viewHideView.setOnClickListener(null);
    viewHideView = null;
    tvClearView.setOnClickListener(null);
    tvClearView = null;
    ivPurchaseView.setOnClickListener(null);
    ivPurchaseView = null;
  }
}
