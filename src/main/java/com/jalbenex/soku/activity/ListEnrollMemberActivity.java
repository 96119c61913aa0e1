/*
 * Shows enrolled members in three swipeable pages. Each page is an EnrollMemberFragment built with
 * the same root and item ids from the launching intent and its own status value. A tab strip is
 * styled and linked to the ViewPager, and a row of three title views also switches pages on click.
 * onPageSelected recolours those titles so the selected one is red and the rest dark grey.
 * onCreate binds the views before building the pager, and builds the pager before linking the
 * strip to it.
 */
package com.jalbenex.soku.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalbenex.soku.R;
import com.jalbenex.soku.adapter.ListEnrollMemberAdapter;
import com.jalbenex.soku.base.PPBaseActivity;
import com.jalbenex.soku.fragments.EnrollMemberFragment;
import com.jalbenex.soku.util.DensityUtils;
import com.jalbenex.soku.view.pagerSlidingTabStrip.PagerSlidingTabStrip1;

import java.util.ArrayList;

/**
 * 报名成员列表页
 */
public class ListEnrollMemberActivity extends PPBaseActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.mpsts)
    PagerSlidingTabStrip1 mpsts;
    @BindView(R.id.mvp)
    ViewPager mvp;
    @BindView(R.id.mtitle)
    LinearLayout mtitle;
    /**
     * Read from the intent extras 'rootid' and 'id', defaulting to 0, and copied into every
     * fragment's arguments.
     */
    private int rootid;
    private int itemid;
    //所有集合
    private ArrayList<EnrollMemberFragment> fragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_enroll_member);
        ButterKnife.bind(this);
        rootid = getIntent().getIntExtra("rootid",0);
        itemid = getIntent().getIntExtra("id",0);

        // The pager gets its adapter and fragments before initPagerSliding hands it to the strip.
        initViewPager();
        initPagerSliding();
        // The activity receives page changes through the strip's listener rather than directly
        // from mvp.
        mpsts.setOnPageChangeListener(this);
        getData();
    }

    private void initPagerSliding() {
        // Sizes are converted from sp and dp to pixels for the current screen density.
        mpsts.setTextSize(DensityUtils.sp2px(this, 14));
        //设置指示颜色
        mpsts.setIndicatorColorResource(R.color.theme_red);
        mpsts.setIndicatorHeight(DensityUtils.dip2px(this, 3));

        //设置底部线的颜色
        mpsts.setUnderlineColor(Color.parseColor("#EFEFEF"));
        mpsts.setUnderlineHeight(DensityUtils.dip2px(this, 0.5f));
        //设置tab是否占满控件
        mpsts.setShouldExpand(true);
        // 设置每个标签之间的分割线
        mpsts.setDividerColor(Color.parseColor("#FFFFFF"));
        mpsts.setTextColor(Color.parseColor("#222222"));
        mpsts.setIndicatorWidth(DensityUtils.dip2px(this, 16));
        //设置选中标题颜色
        mpsts.setCheckedTextColor(Color.parseColor("#EA5440"));
        //设置滑动页卡
        mpsts.setViewPager(mvp);
    }

    private void initViewPager() {
        //加载到集合界面
        fragments = new ArrayList<>();
        //绑定集合，显示界面
        for (int i = 0; i < 3; i++) {
            //加载界面
            EnrollMemberFragment dataFragment = new EnrollMemberFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("rootid",rootid);
            bundle.putInt("itemid",itemid);
            // The page index fixes the status argument: page 0 gets 0, page 1 gets 4 and page 2
            // gets 2.
            if (i == 0) {
                bundle.putInt("status",0);
            }else if(i == 1){
                bundle.putInt("status",4);
            }else{
                bundle.putInt("status",2);
            }
            dataFragment.setArguments(bundle);
            //添加到集合中
            fragments.add(dataFragment);
        }
        //绑定Fragment的适配器
        mvp.setAdapter(new ListEnrollMemberAdapter(getSupportFragmentManager(), fragments));
        // With three fragments the limit is 2, so every page stays loaded while the user swipes.
        mvp.setOffscreenPageLimit(fragments.size() - 1);
    }

    public void getData() {

    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public void onPageSelected(int i) {
        // The children of mtitle must follow page order, and each must be a TextView or the cast
        // fails. Example: selecting page 1 turns the second child #ea5440 and the other two
        // #222222.
        for(int j = 0; j < mtitle.getChildCount();j++){
            View childAt = mtitle.getChildAt(j);//当前为选中状态
            if(j == i){
                ((TextView)childAt).setTextColor(Color.parseColor("#ea5440"));
            }else{ //未选中状态
                ((TextView)childAt).setTextColor(Color.parseColor("#222222"));
            }
        }
    }


    @OnClick({R.id.mtitle1, R.id.mtitle2, R.id.mtitle3})
    public void onViewClicked(View view) {
        // Each title maps to a fixed page index; the page change then triggers onPageSelected,
        // which recolours the titles.
        switch (view.getId()) {
            case R.id.mtitle1:
                mvp.setCurrentItem(0);
                break;
            case R.id.mtitle2:
                mvp.setCurrentItem(1);
                break;
            case R.id.mtitle3:
                mvp.setCurrentItem(2);
                break;
        }
    }

    /**
     * Asks the strip to refresh its tabs from the pager.
     */
    public void notifyPageSliding() {
        mpsts.notifyDataSetChanged();
    }

}
