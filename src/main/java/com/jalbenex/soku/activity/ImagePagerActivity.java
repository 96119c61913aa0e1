/*
 * Shows a pager of images, one ImageDetailFragment per URL passed in the launching Intent, with a
 * text indicator giving the current page number out of the total. The start page comes from the
 * Intent's index extra, or from saved state after recreation; both are read as 1-based and shifted
 * down by one before setCurrentItem. onSaveInstanceState writes the current item plus one so the
 * restore path keeps that convention.
 */
package com.jalbenex.soku.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.jalbenex.soku.R;
import com.jalbenex.soku.base.PPBaseActivity;
import com.jalbenex.soku.fragments.ImageDetailFragment;
import com.jalbenex.soku.view.HackyViewPager;

public class ImagePagerActivity extends PPBaseActivity {
    private static final String STATE_POSITION = "STATE_POSITION";
    public static final String EXTRA_IMAGE_INDEX = "image_index";
    public static final String EXTRA_IMAGE_URLS = "image_urls";
    private TextView indicator;
    private HackyViewPager mPager;
    private int pagerPosition=0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_detail_pager);
        // With no extra the default 0 becomes item -1 below, which ViewPager clamps to the first
        // page.
        pagerPosition = getIntent().getIntExtra(EXTRA_IMAGE_INDEX, 0);
        // May be null; the adapter then reports a count of 0.
        String[] urls = getIntent().getStringArrayExtra(EXTRA_IMAGE_URLS);
        mPager = (HackyViewPager) findViewById(R.id.pager);
        ImagePagerAdapter mAdapter = new ImagePagerAdapter(getSupportFragmentManager(), urls);
        mPager.setAdapter(mAdapter);
        indicator = (TextView)findViewById(R.id.indicator);

        // The indicator string takes two format arguments, the page number and the total, and
        // starts at page 1.
        CharSequence text = getString(R.string.viewpager_indicator, 1, mPager.getAdapter().getCount());
        indicator.setText(text);
        // 更新下标
        mPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // position is 0-based, so one is added for display; e.g. the third page, position
                // 2, shows 3 of the total.
                CharSequence text = getString(R.string.viewpager_indicator, position + 1, mPager.getAdapter().getCount());
                indicator.setText(text);

            }

        });
        if (savedInstanceState != null) {
            // Replaces the Intent index with the value written by onSaveInstanceState, which is
            // already 1-based.
            pagerPosition = savedInstanceState.getInt(STATE_POSITION);
        }
        // pagerPosition is 1-based
        mPager.setCurrentItem(pagerPosition-1);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Adding one keeps the 1-based convention; e.g. item 4 is saved as 5 and restored as 5 - 1
        // = 4.
        outState.putInt(STATE_POSITION, mPager.getCurrentItem() + 1);
    }
    /**
     * Builds a new ImageDetailFragment for a position on demand; a state pager adapter may discard
     * fragments of pages scrolled away and keep only their saved state.
     */
    private class ImagePagerAdapter extends FragmentStatePagerAdapter {

        public String[] fileList;

        public ImagePagerAdapter(FragmentManager fm, String[] fileList) {
            super(fm);
            this.fileList = fileList;
        }

        @Override
        public int getCount() {
            // A null URL array gives an empty pager instead of a NullPointerException.
            return fileList == null ? 0 : fileList.length;
        }

        @Override
        public Fragment getItem(int position) {
            return ImageDetailFragment.newInstance(fileList[position]);
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        pagerPosition=0;
    }
}
