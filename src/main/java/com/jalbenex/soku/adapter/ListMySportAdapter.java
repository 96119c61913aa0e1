package com.jalbenex.soku.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.jalbenex.soku.fragments.MySportFragment;

import java.util.ArrayList;

/**
 * 我的运动报名的五页, one per status filter. MySportFragment gives no title of its own, so the tab
 * is named after its page's status, with the labels MySportFragmentAdapter shows for each status.
 */
public class ListMySportAdapter extends FragmentPagerAdapter {

    private ArrayList<MySportFragment> fragments;

    /**
     * The page list is held by reference, and tab positions follow its order.
     */
    public ListMySportAdapter(FragmentManager fm, ArrayList<MySportFragment> fragments) {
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

    @Override
    public CharSequence getPageTitle(int position) {
        MySportFragment fragment = fragments.get(position);
        // Only statuses 0, 1, 2, 4 and 5 have fixed labels. Status 3 or any other value falls back
        // to the fragment's own getTitle().
        switch (fragment.getStatus()) {
            case 0:
                return "全部";
            case 1:
                return "已付定金";
            case 2:
                return "未使用";
            case 4:
                return "已使用";
            case 5:
                return "已过期";
            default:
                return fragment.getTitle();
        }
    }
}
