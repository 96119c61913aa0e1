/*
 * Lists posts for root id 20 with ListPostJobAdapter, built without apiQueue, and opens
 * DetailJobActivity for details. getChildNewData maps the full response to ListJobRequestEntity
 * and returns the list nested at data.data.
 */
package com.jalbenex.soku.fragments;

import com.google.gson.Gson;
import com.jalbenex.soku.activity.DetailJobActivity;
import com.jalbenex.soku.adapter.ListPostJobAdapter;
import com.jalbenex.soku.base.PPBaseAdapter;
import com.jalbenex.soku.entity.ListJobRequestEntity;

import java.util.List;

import org.json.JSONObject;

public class Post20ListFragment extends PostBaseListFragment {   //求职招聘

    @Override
    protected PPBaseAdapter getAdapter() {
        return new ListPostJobAdapter(mContext, data);
    }

    @Override
    protected Class<?> getClazz() {
        return DetailJobActivity.class;
    }

    @Override
    protected List getChildNewData(JSONObject response) {
        // The broad catch also covers Gson parse errors and a null data object, each giving a
        // printed trace and null.
        try {
            ListJobRequestEntity jobListRequestEntity = new Gson().fromJson(response.toString(), ListJobRequestEntity.class);
            ListJobRequestEntity.DataBeanX dataBean = jobListRequestEntity.getData();
            return dataBean.getData();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected int getRootId() {
        return  20;
    }
}
