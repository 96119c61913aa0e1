/*
 * Browsing-history screen with a tab strip over a two-page ViewPager, one fragment per page. Tab
 * titles come from the history_tab string array and are paired with fragments by position, so the
 * array's order must follow the fragment list.
 */
package com.jalbenex.soku.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.jalbenex.soku.R;
import com.jalbenex.soku.adapter.ThirdFragmentAdapter;
import com.jalbenex.soku.base.PPBaseActivity;
import com.jalbenex.soku.fragments.HistoryFragment1;
import com.jalbenex.soku.fragments.HistoryFragment2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 浏览历史：两页，资讯的浏览记录（HistoryFragment1）和生活的浏览记录（HistoryFragment2）。
 */
public class HistoryActivity extends PPBaseActivity {

    TextView tvTitle;
    TabLayout tabHistory;
    ViewPager vpHistory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tabHistory = (TabLayout) findViewById(R.id.tab_history);
        vpHistory = (ViewPager) findViewById(R.id.vp_history);

        tvTitle.setText(R.string.history_title);
        List<String> titles = Arrays.asList(getResources().getStringArray(R.array.history_tab));
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new HistoryFragment1());
        fragments.add(new HistoryFragment2());
        vpHistory.setAdapter(new ThirdFragmentAdapter(getSupportFragmentManager(), titles, fragments));
        // Called after setAdapter so the TabLayout builds its tabs from the adapter's pages and
        // titles.
        tabHistory.setupWithViewPager(vpHistory);
    }
}
