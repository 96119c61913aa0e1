/*
 * Serves a fixed list of prebuilt page views to a ViewPager. instantiateItem adds the view at a
 * position to the container and returns that same view as the page key, which isViewFromObject
 * matches by identity.
 */
package com.jalbenex.soku.view.gridviewpager;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 数据适配器
 */
public class ViewPagerAdapter<T extends View> extends PagerAdapter {

    private List<T> mViewList;

    public ViewPagerAdapter(List<T> views) {
        mViewList = views;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The view is only detached from the container and stays in the list, so it can be added
        // again later.
        container.removeView(mViewList.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(mViewList.get(position));
        return mViewList.get(position);
    }

    @Override
    public int getCount() {
        return mViewList == null ? 0 : mViewList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
