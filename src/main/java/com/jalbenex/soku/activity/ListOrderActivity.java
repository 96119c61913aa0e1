/*
 * Shows the user's orders in four tabs, each a list fragment in a ViewPager, under a styled tab
 * strip. The fragments list is both the adapter's data and the lookup used when a tab is selected,
 * so its order must match the titles and the adapter's pages. Selecting a tab calls refreshLayout
 * on that tab's fragment, so each list is reloaded whenever the user switches to it.
 */
package com.jalbenex.soku.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalbenex.soku.R;
import com.jalbenex.soku.adapter.ThirdFragmentAdapter;
import com.jalbenex.soku.base.PPBaseActivity;
import com.jalbenex.soku.fragments.Order1ListFragment;
import com.jalbenex.soku.fragments.Order2ListFragment;
import com.jalbenex.soku.fragments.Order3ListFragment;
import com.jalbenex.soku.fragments.Order4ListFragment;
import com.jalbenex.soku.fragments.OrderBaseListFragment;
import com.jalbenex.soku.util.DensityUtils;
import com.jalbenex.soku.view.pagerSlidingTabStrip.PagerSlidingTabStrip1;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 我的订单：按状态分四个标签页（全部、未支付、已支付、已使用），切到某页时刷新该页。
 */
public class ListOrderActivity extends PPBaseActivity {

    @BindView(R.id.mpsts)
    PagerSlidingTabStrip1 mpsts;
    @BindView(R.id.mvp)
    ViewPager mvp;

    private final List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_order);
        ButterKnife.bind(this);
        // 本页的页面行为 ID 不明，置 0，免得停留时长记到上一页的 ID 上
        actionId = 0;
        // 适配器要在标签栏关联之前设好
        initViewPager();
        initPagerSliding();
    }

    private void initViewPager() {
        // 顺序与 order_tab 的标题一致
        fragments.add(new Order1ListFragment());
        fragments.add(new Order2ListFragment());
        fragments.add(new Order3ListFragment());
        fragments.add(new Order4ListFragment());
        // The titles come from a string array, one title for each fragment in the list.
        List<String> titles = Arrays.asList(getResources().getStringArray(R.array.order_tab));
        mvp.setAdapter(new ThirdFragmentAdapter(getSupportFragmentManager(), titles, fragments));
        // With four fragments the limit is 3, so no page is ever destroyed, and the stored
        // instances stay the live ones that refreshLayout is called on.
        mvp.setOffscreenPageLimit(fragments.size() - 1);
    }

    private void initPagerSliding() {
        // Text size is converted from sp and line sizes from dp, so the strip scales with screen
        // density.
        mpsts.setTextSize(DensityUtils.sp2px(this, 14));
        mpsts.setIndicatorColorResource(R.color.theme_red);
        mpsts.setIndicatorHeight(DensityUtils.dip2px(this, 3));
        mpsts.setUnderlineColor(Color.parseColor("#EFEFEF"));
        mpsts.setUnderlineHeight(DensityUtils.dip2px(this, 0.5f));
        mpsts.setShouldExpand(true);
        mpsts.setDividerColor(Color.parseColor("#FFFFFF"));
        mpsts.setTextColor(Color.parseColor("#222222"));
        mpsts.setIndicatorWidth(DensityUtils.dip2px(this, 16));
        mpsts.setCheckedTextColor(Color.parseColor("#EA5440"));
        // The strip is attached only after the pager has its adapter, which initViewPager has set.
        mpsts.setViewPager(mvp);
        mpsts.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // 别的页里取消、删除或支付过的订单，切过来时重新加载
                ((OrderBaseListFragment) fragments.get(position)).refreshLayout();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }
}
