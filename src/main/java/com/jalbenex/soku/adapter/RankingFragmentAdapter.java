/*
 * Feeds a ViewPager from a list of fragments that the caller builds. Count, page and tab title are
 * all read from that list by position, so the list order is the tab order.
 */
package com.jalbenex.soku.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.jalbenex.soku.fragments.RankingBaseFragment;

import java.util.ArrayList;

/**
 * 评论排行的两页 (最新评论, 热门评论); each tab shows its fragment's own title.
 */
public class RankingFragmentAdapter extends FragmentPagerAdapter {

    private ArrayList<RankingBaseFragment> fragments;

    public RankingFragmentAdapter(FragmentManager fm, ArrayList<RankingBaseFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter asks for a page only when no fragment is attached for that position
        // yet, and it reuses that instance afterwards.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return fragments.get(position).getTitle();
    }
}
