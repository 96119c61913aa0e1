/*
 * Shows five sport fragments in a swipeable pager with a tab strip above it. onCreate binds the
 * views and fills the pager before it styles the strip and links it to the pager, so the adapter
 * is already set when the strip is attached.
 */
package com.jalbenex.soku.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalbenex.soku.R;
import com.jalbenex.soku.adapter.ListMySportAdapter;
import com.jalbenex.soku.base.PPBaseActivity;
import com.jalbenex.soku.fragments.MySportFragment;
import com.jalbenex.soku.fragments.MySportFragment0;
import com.jalbenex.soku.fragments.MySportFragment1;
import com.jalbenex.soku.fragments.MySportFragment2;
import com.jalbenex.soku.fragments.MySportFragment3;
import com.jalbenex.soku.fragments.MySportFragment4;
import com.jalbenex.soku.util.DensityUtils;
import com.jalbenex.soku.view.pagerSlidingTabStrip.PagerSlidingTabStrip1;

import java.util.ArrayList;

/**
 * 我的运动页面
 */
public class ListMySportActivity extends PPBaseActivity {

    @BindView(R.id.mpsts)
    PagerSlidingTabStrip1 mpsts;
    @BindView(R.id.mvp)
    ViewPager mvp;
    private ArrayList<MySportFragment> fragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_my_sport);
        ButterKnife.bind(this);
        initViewPager();
        initPagerSliding();
    }

    /**
     * The strip's text, indicator and underline sizes are converted from sp and dp to pixels for
     * the current screen, so they scale with density.
     */
    private void initPagerSliding() {
        mpsts.setTextSize(DensityUtils.sp2px(this, 14));//设置字体大小
        mpsts.setIndicatorColorResource(R.color.theme_red);//设置线条颜色
        mpsts.setIndicatorHeight(DensityUtils.dip2px(this, 3));//设置线条高度
        mpsts.setUnderlineColor(Color.parseColor("#EFEFEF"));//设置底部线条颜色
        mpsts.setUnderlineHeight(DensityUtils.dip2px(this, 0.5f));//设置底部线条高度
        mpsts.setShouldExpand(false);//设置选项卡的选项不平铺满屏
        mpsts.setDividerColor(Color.parseColor("#FFFFFF"));//设置分割线的颜色
        mpsts.setTextColor(Color.parseColor("#222222"));//设置选项卡文字颜色
        mpsts.setIndicatorWidth(DensityUtils.dip2px(ListMySportActivity.this, 16));//设置线条宽度
        // The selected tab's text uses its own color, separate from the plain text color set
        // above.
        mpsts.setCheckedTextColor(Color.parseColor("#EA5440"));//设置选中文字的颜色
        mpsts.setViewPager(mvp);//设置与viewpage关联
    }

    private void initViewPager() {
        fragments = new ArrayList<>();
        fragments.add(new MySportFragment0());
        fragments.add(new MySportFragment1());
        fragments.add(new MySportFragment2());
        fragments.add(new MySportFragment3());
        fragments.add(new MySportFragment4());
        ListMySportAdapter adapter = new ListMySportAdapter(getSupportFragmentManager(), fragments);
        mvp.setAdapter(adapter);
        // With five fragments the limit is 4, so every page stays within range of the current one
        // and all pages stay loaded while swiping; the limit follows the list size if pages are
        // added or removed.
        mvp.setOffscreenPageLimit(fragments.size() - 1);
    }
}
