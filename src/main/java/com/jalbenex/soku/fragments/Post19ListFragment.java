/*
 * Lists posts for root id 19 through ListPostServiceAdapter, built without apiQueue, and names
 * DetailServiceActivity as the detail screen. getChildNewData maps the whole response, not only
 * its "data" member, onto ListServiceRequestEntity and returns the list found one level deeper at
 * data.data.
 */
package com.jalbenex.soku.fragments;

import com.google.gson.Gson;
import com.jalbenex.soku.activity.DetailServiceActivity;
import com.jalbenex.soku.adapter.ListPostServiceAdapter;
import com.jalbenex.soku.base.PPBaseAdapter;
import com.jalbenex.soku.entity.ListServiceRequestEntity;

import java.util.List;

import org.json.JSONObject;

public class Post19ListFragment extends PostBaseListFragment {   //服务

    @Override
    protected PPBaseAdapter getAdapter() {
        return new ListPostServiceAdapter(mContext, data);
    }

    @Override
    protected Class<?> getClazz() {
        return DetailServiceActivity.class;
    }

    @Override
    protected List getChildNewData(JSONObject response) {
        // Catching Exception means a Gson failure or a null data object also ends in a printed
        // trace and a null result.
        try {
            ListServiceRequestEntity serviceRequestEntity = new Gson().fromJson(response.toString(), ListServiceRequestEntity.class);
            ListServiceRequestEntity.DataBeanX dataBean = serviceRequestEntity.getData();
            return dataBean.getData();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected int getRootId() {
        return  19;
    }
}
