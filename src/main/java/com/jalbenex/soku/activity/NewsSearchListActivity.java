/*
 * Result screen for one keyword: it shows the keyword from the news_search_key extra above a
 * tabbed ViewPager of four search fragments. onCreate looks the views up by hand, gives the pager
 * its fragments first and then binds the tab strip to it. Tapping the back text or the keyword
 * field closes the screen. setGrayBg shows a gray overlay and disables the content view while the
 * overlay is up.
 */
package com.jalbenex.soku.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.jalbenex.soku.R;
import com.jalbenex.soku.adapter.SearchListAdapter;
import com.jalbenex.soku.base.PPBaseActivity;
import com.jalbenex.soku.fragments.SearchBaseFragment;
import com.jalbenex.soku.fragments.SearchFragment1;
import com.jalbenex.soku.fragments.SearchFragment2;
import com.jalbenex.soku.fragments.SearchFragment3;
import com.jalbenex.soku.fragments.SearchFragment4;
import com.jalbenex.soku.util.DensityUtils;
import com.jalbenex.soku.view.pagerSlidingTabStrip.PagerSlidingTabStrip1;

import java.util.ArrayList;

public class NewsSearchListActivity extends PPBaseActivity implements View.OnClickListener {

    TextView tvBack;
    TextView etSearch;
    PagerSlidingTabStrip1 psts;
    ViewPager vp;
    View vgray;
    View vcontent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_search);
        actionId = 110081;
        rootId = 0;
        itemId = 0;
        tvBack= (TextView) findViewById(R.id.tv_back);
        etSearch= (TextView) findViewById(R.id.et_search);
        psts= (PagerSlidingTabStrip1) findViewById(R.id.searchlist_psts);
        vp= (ViewPager) findViewById(R.id.searchlist_vp);
        vgray= findViewById(R.id.searchlist_v);
        vcontent= findViewById(R.id.searlist_ll);
        // setOnClickListener makes a view clickable even with a null listener, so taps on this
        // content view are consumed instead of reaching views behind it.
        vcontent.setOnClickListener(null);
        tvBack.setOnClickListener(this);
        etSearch.setOnClickListener(this);
        String toSearch = getIntent().getStringExtra("news_search_key");
        etSearch.setText(toSearch);

        // The pager receives its adapter here, before initPagerSliding binds the strip to it.
        initViewPager();
        initPagerSliding();
    }

    /**
     * The back text and the keyword field are the only views registered, and both close this
     * screen, returning to the previous one.
     */
    @Override
    public void onClick(View v) {
        finish();
    }

    private void initPagerSliding() {
        // sp2px and dip2px convert sizes to pixels, so text follows the font scale and lines
        // follow the screen density.
        psts.setTextSize(DensityUtils.sp2px(this, 16));
        psts.setIndicatorColorResource(R.color.theme_red);
        psts.setIndicatorHeight(DensityUtils.dip2px(this, 3));
        psts.setUnderlineColor(Color.parseColor("#EFEFEF"));
        psts.setUnderlineHeight(DensityUtils.dip2px(this, 0.5f));
        psts.setShouldExpand(true);
        psts.setDividerColor(Color.parseColor("#FFFFFF"));
        psts.setTextColor(Color.parseColor("#222222"));
        psts.setIndicatorWidth(DensityUtils.dip2px(this, 16));
        psts.setCheckedTextColor(Color.parseColor("#EA5440"));
        psts.setViewPager(vp);
    }

    private void initViewPager() {
        ArrayList<SearchBaseFragment> ms = new ArrayList<>();
        ms.add(new SearchFragment1());
        ms.add(new SearchFragment2());
        ms.add(new SearchFragment3());
        ms.add(new SearchFragment4());
        SearchListAdapter ina = new SearchListAdapter(getSupportFragmentManager(), ms);
        vp.setAdapter(ina);
        // With four pages, a limit of 3 keeps every fragment alive whichever tab is shown, so
        // switching tabs does not recreate them.
        vp.setOffscreenPageLimit(ms.size() - 1);

    }
    /**
     * true shows the gray overlay and disables vcontent; false removes the overlay with GONE and
     * enables vcontent again.
     */
    public void setGrayBg(boolean isGray){
        if (isGray) {
            vgray.setVisibility(View.VISIBLE);
            vcontent.setEnabled(false);
        }else {
            vgray.setVisibility(View.GONE);
            vcontent.setEnabled(true);
        }
    }
}
