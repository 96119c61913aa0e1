/*
 * Feeds a view pager fragments from one list and tab titles from a parallel list, showing only the
 * part of each title before TAB_TAG.
 */
package com.jalbenex.soku.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

public class ThirdFragmentAdapter extends FragmentStatePagerAdapter {
    public static final String TAB_TAG="@dream@";
    private List<String> mTitles ;
    private List<Fragment> fragmentList;
    public ThirdFragmentAdapter(FragmentManager fm,List<String> mTitles, List<Fragment> fragmentList) {
        super(fm);
        this.mTitles = mTitles;
        this.fragmentList=fragmentList;
    }
    @Override
    public Fragment getItem(int position) {
        return this.fragmentList.get(position);
    }

    @Override
    public int getCount() {
        // The page count comes from the titles, so fragmentList needs at least as many entries as
        // mTitles.
        return this.mTitles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // For "News@dream@12" this returns "News"; a title without the marker is returned whole.
        return this.mTitles.get(position).split(TAB_TAG)[0];
    }
}
