package com.jalbenex.soku.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.jalbenex.soku.fragments.EnrollMemberFragment;

import java.util.ArrayList;

/**
 * 报名成员的三页 (status 0, 4, 2). The tab title is each page's own getTitle(), its member count,
 * so the strip shows the new counts once the activity calls notifyPageSliding.
 */
public class ListEnrollMemberAdapter extends FragmentPagerAdapter {

    private ArrayList<EnrollMemberFragment> fragments;

    /**
     * The page list is held by reference, and tab positions follow its order.
     */
    public ListEnrollMemberAdapter(FragmentManager fm, ArrayList<EnrollMemberFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    /**
     * Read from the page on every call, so a refreshed strip shows each page's current count.
     */
    @Override
    public CharSequence getPageTitle(int position) {
        return fragments.get(position).getTitle();
    }
}
