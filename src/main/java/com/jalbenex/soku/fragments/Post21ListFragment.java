/*
 * Lists posts for root id 1 with ListPostSportAdapter and DetailSportActivity as the detail
 * screen. The response's "data" member is mapped straight to PostListSportEntity.DataBeanX rather
 * than to a wrapper entity, and its getData list is returned.
 */
package com.jalbenex.soku.fragments;

import com.google.gson.Gson;
import com.jalbenex.soku.activity.DetailSportActivity;
import com.jalbenex.soku.adapter.ListPostSportAdapter;
import com.jalbenex.soku.base.PPBaseAdapter;
import com.jalbenex.soku.entity.PostListSportEntity;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Post21ListFragment extends PostBaseListFragment{   //运动

    @Override
    protected PPBaseAdapter getAdapter() {
        return new ListPostSportAdapter(mContext, apiQueue, data);
    }

    @Override
    protected Class<?> getClazz() {
        return DetailSportActivity.class;
    }

    @Override
    protected List getChildNewData(JSONObject response) {
        // Only JSONException is caught, from get when "data" is missing; that case prints a trace
        // and returns null.
        try {
            PostListSportEntity.DataBeanX sportListRequestEntity = new Gson().fromJson(response.get("data").toString(), PostListSportEntity.DataBeanX.class);
            return sportListRequestEntity.getData();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected int getRootId() {
        return  1;
    }
}
