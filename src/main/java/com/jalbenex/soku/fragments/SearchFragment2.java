/*
 * Article search tab that sends model id 3 and opens each tapped row in NewsCommonActivity with
 * the row's f_info_id and 3, using the row id as the index into data.
 */
package com.jalbenex.soku.fragments;

import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.jalbenex.soku.activity.NewsCommonActivity;
import com.jalbenex.soku.adapter.SearlistFrament2LvAdpater;
import com.jalbenex.soku.entity.NewsSearchFragment1Entity;
import com.jalbenex.soku.util.Utils;

import java.util.List;

public class SearchFragment2 extends SearchBaseFragment implements AdapterView.OnItemClickListener {

    @Override
    public String getTitle() {
        return "文章";
    }

    @Override
    protected BaseAdapter getAdapter(List<NewsSearchFragment1Entity.DataBeanX.DataBean> data) {
        return new SearlistFrament2LvAdpater(this, data);
    }

    @Override
    protected int getModelId() {
        return 3;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        startActivity(Utils.getMyIntent(NewsCommonActivity.getIntent2Me(getActivity(), data.get((int) id).getF_info_id(), 3),120071));
        userEventTrack(120071);
    }

    /**
     * An empty body replaces the base failure steps for this tab.
     */
    @Override
    public void failure() {

    }
}
