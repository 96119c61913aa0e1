/*
 * Mixed search tab that sends model id 0 and opens a tapped row by its type code: 4 opens
 * NewsPicsActivity, 8 opens NewsVideoActivity, and any other code opens NewsCommonActivity with 3.
 * Every branch wraps its intent with Utils.getMyIntent and calls userEventTrack, both with the
 * same code 120071.
 */
package com.jalbenex.soku.fragments;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.jalbenex.soku.activity.NewsCommonActivity;
import com.jalbenex.soku.activity.NewsPicsActivity;
import com.jalbenex.soku.activity.NewsVideoActivity;
import com.jalbenex.soku.adapter.SearlistFrament1LvAdpater;
import com.jalbenex.soku.entity.NewsSearchFragment1Entity;
import com.jalbenex.soku.util.Utils;

import java.util.List;

public class SearchFragment1 extends SearchBaseFragment implements AdapterView.OnItemClickListener {

    @Override
    public String getTitle() {
        return "综合";
    }

    @Override
    protected BaseAdapter getAdapter(List<NewsSearchFragment1Entity.DataBeanX.DataBean> data) {
        return new SearlistFrament1LvAdpater(this, data);
    }

    @Override
    protected int getModelId() {
        return 0;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        //4图集 8视频 3文章
        int index = (int) id;
        if (data.get(index).getModelid() == 4) {
            Intent intent = new Intent(getActivity(), NewsPicsActivity.class);
            intent.putExtra("news_search_key", searchkey);
            intent.putExtra("news_search_id", data.get(index).getF_info_id());
            startActivity(Utils.getMyIntent(intent,120071));
            userEventTrack(120071);
        } else if (data.get(index).getModelid() == 8) {
            Intent intent = new Intent(getActivity(), NewsVideoActivity.class);
            intent.putExtra("news_search_key", searchkey);
            intent.putExtra("news_search_id", data.get(index).getF_info_id());
            startActivity(Utils.getMyIntent(intent,120071));
            userEventTrack(120071);
        } else {
            userEventTrack(120071);
            startActivity(Utils.getMyIntent(NewsCommonActivity.getIntent2Me(getActivity(), data.get(index).getF_info_id(), 3), 120071));
        }

    }

    /**
     * Replaces the base failure handling with an empty body, so a failed request changes no list
     * state here.
     */
    @Override
    public void failure() {

    }
}
