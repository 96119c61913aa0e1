/*
 * Video search tab that sends model id 8 and lists rows through SearlistFrament3LvAdpater, the one
 * adapter here built without a fragment reference. A tapped row opens in NewsVideoActivity.
 */
package com.jalbenex.soku.fragments;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.jalbenex.soku.activity.NewsVideoActivity;
import com.jalbenex.soku.adapter.SearlistFrament3LvAdpater;
import com.jalbenex.soku.entity.NewsSearchFragment1Entity;
import com.jalbenex.soku.util.Utils;

import java.util.List;

public class SearchFragment3 extends SearchBaseFragment implements AdapterView.OnItemClickListener {
    @Override
    public String getTitle() {
        return "视频";
    }

    @Override
    protected BaseAdapter getAdapter(List<NewsSearchFragment1Entity.DataBeanX.DataBean> data) {
        return new SearlistFrament3LvAdpater(data);
    }

    @Override
    protected int getModelId() {
        return 8;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The search key and the row's f_info_id go as extras, and the row id serves as the index
        // into data.
        Intent intent = new Intent(getActivity(), NewsVideoActivity.class);
        intent.putExtra("news_search_key", searchkey);
        intent.putExtra("news_search_id", data.get((int) id).getF_info_id());
        startActivity(Utils.getMyIntent(intent,120071));
        userEventTrack(120071);
    }

    /**
     * An empty body replaces the base failure steps for this tab.
     */
    @Override
    public void failure() {

    }
}
