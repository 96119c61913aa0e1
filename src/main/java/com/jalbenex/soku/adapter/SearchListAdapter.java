/*
 * Feeds a ViewPager from a list of fragments that the caller builds. Page count, page and tab
 * title are all looked up in that list by position, so the list order is the tab order.
 */
package com.jalbenex.soku.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.jalbenex.soku.fragments.SearchBaseFragment;

import java.util.ArrayList;

/**
 * 新闻搜索结果的分类页; each tab shows its fragment's own title, in the order the fragments were
 * added.
 */
public class SearchListAdapter extends FragmentPagerAdapter {

    private ArrayList<SearchBaseFragment> fragments;

    public SearchListAdapter(FragmentManager fm, ArrayList<SearchBaseFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter requests a page only when no fragment is attached for that position
        // yet, and it keeps reusing that instance afterwards.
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
