/*
 * Picture-set search tab that sends model id 4 and opens a tapped row in NewsPicsActivity with the
 * search key and the row's f_info_id, passed through Utils.getMyIntent.
 */
package com.jalbenex.soku.fragments;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.jalbenex.soku.activity.NewsPicsActivity;
import com.jalbenex.soku.adapter.SearlistFrament4LvAdpater;
import com.jalbenex.soku.entity.NewsSearchFragment1Entity;
import com.jalbenex.soku.util.Utils;

import java.util.List;

public class SearchFragment4 extends SearchBaseFragment implements AdapterView.OnItemClickListener {

    @Override
    public String getTitle() {
        return "图集";
    }


    @Override
    protected BaseAdapter getAdapter(List<NewsSearchFragment1Entity.DataBeanX.DataBean> data) {
        return new SearlistFrament4LvAdpater(this, data);
    }

    @Override
    protected int getModelId() {
        return 4;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(getActivity(), NewsPicsActivity.class);
        intent.putExtra("news_search_key", searchkey);
        // The row id, not the list position, selects the item from data, so adapter item ids must
        // equal indices.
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
