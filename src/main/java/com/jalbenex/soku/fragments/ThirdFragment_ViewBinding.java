/*
 * ButterKnife binder for the life tab: the constructor finds each view in source and assigns it
 * straight into a ThirdFragment field, and unbind sets the same fields to null so the fragment
 * keeps no views after its layout is gone. Each binder can be unbound once; a second call throws
 * IllegalStateException. The target's fields must be accessible from this package for the direct
 * assignments to compile.
 */
package com.jalbenex.soku.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.application.my.sokuadvert.AdvertImgView;
import com.jalbenex.soku.R;
import com.jalbenex.soku.view.Banner;
import com.jalbenex.soku.view.ElasticScrollView;
import com.jalbenex.soku.view.MyFlowLayout;
import com.jalbenex.soku.view.MyGridView;
import com.jalbenex.soku.view.NoScrollListView;
import com.jalbenex.soku.view.gridviewpager.GridViewPager;

/**
 * Binds the life tab's sections by id; each lookup fails at bind time if the view is missing from
 * fragment_third or has another type.
 */
public class ThirdFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind uses it to detect a second call.
   */
  private ThirdFragment target;

  /**
   * Binding happens in one pass, so if a lookup throws, the fields after it stay unassigned.
   */
  public ThirdFragment_ViewBinding(ThirdFragment target, View source) {
    this.target = target;

    // The quoted description is used only in the exception message, to name the field that could
    // not be bound.
    target.llRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'llRefresh'", LinearLayout.class);
    target.lv_seller = Utils.findRequiredViewAsType(source, R.id.lv_seller, "field 'lv_seller'", NoScrollListView.class);
    target.gvEntertainment = Utils.findRequiredViewAsType(source, R.id.gv_entertainment, "field 'gvEntertainment'", MyGridView.class);
    target.gvLife = Utils.findRequiredViewAsType(source, R.id.gv_life, "field 'gvLife'", MyGridView.class);
    target.gvTrip = Utils.findRequiredViewAsType(source, R.id.gv_trip, "field 'gvTrip'", MyGridView.class);
    target.flLayout = Utils.findRequiredViewAsType(source, R.id.fl_layout, "field 'flLayout'", MyFlowLayout.class);
    target.rl_more_seller = Utils.findRequiredViewAsType(source, R.id.rl_more_seller, "field 'rl_more_seller'", RelativeLayout.class);
    target.ll_seller = Utils.findRequiredViewAsType(source, R.id.ll_seller, "field 'll_seller'", LinearLayout.class);
    target.ll_discount = Utils.findRequiredViewAsType(source, R.id.ll_discount, "field 'll_discount'", LinearLayout.class);
    target.iv_map = Utils.findRequiredViewAsType(source, R.id.iv_map, "field 'iv_map'", ImageView.class);
    target.iv_search = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'iv_search'", ImageView.class);
    target.llDiscountHorizontal = Utils.findRequiredViewAsType(source, R.id.ll_discount_horizontal, "field 'llDiscountHorizontal'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ElasticScrollView.class);
    // Bound with findRequiredView and no type, so it is a plain View and any view class is
    // accepted under this id.
    target.ll_mid_ad = Utils.findRequiredView(source, R.id.ll_mid_ad, "field 'll_mid_ad'");
    target.slideImg = Utils.findRequiredViewAsType(source, R.id.slide_img, "field 'slideImg'", Banner.class);
    target.v_ad1 = Utils.findRequiredViewAsType(source, R.id.v_ad1, "field 'v_ad1'", AdvertImgView.class);
    target.ivRanking = Utils.findRequiredViewAsType(source, R.id.iv_ranking, "field 'ivRanking'", ImageView.class);
    target.ivRankingComment = Utils.findRequiredViewAsType(source, R.id.iv_ranking_comment, "field 'ivRankingComment'", ImageView.class);
    target.mGridViewPager = Utils.findRequiredViewAsType(source, R.id.mGridViewPager, "field 'mGridViewPager'", GridViewPager.class);
    target.gvFood = Utils.findRequiredViewAsType(source, R.id.gv_food, "field 'gvFood'", MyGridView.class);
    target.ll_cat_header = Utils.findRequiredViewAsType(source, R.id.ll_cat_header, "field 'll_cat_header'", LinearLayout.class);
    target.rl_category = Utils.findRequiredViewAsType(source, R.id.rl_category, "field 'rl_category'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Copying the target to a local lets the field be cleared first, so a repeated unbind hits the
    // null check and throws instead of clearing the fields again.
    ThirdFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the fragment's references to the old views; any later use of these
    // fields in the fragment sees null.
    target.llRefresh = null;
    target.lv_seller = null;
    target.gvEntertainment = null;
    target.gvLife = null;
    target.gvTrip = null;
    target.flLayout = null;
    target.rl_more_seller = null;
    target.ll_seller = null;
    target.ll_discount = null;
    target.iv_map = null;
    target.iv_search = null;
    target.llDiscountHorizontal = null;
    target.scrollView = null;
    target.ll_mid_ad = null;
    target.slideImg = null;
    target.v_ad1 = null;
    target.ivRanking = null;
    target.ivRankingComment = null;
    target.mGridViewPager = null;
    target.gvFood = null;
    target.ll_cat_header = null;
    target.rl_category = null;
  }
}
