/*
 * Lists posts for root id 6 with ListPostSecondhandAdapter, with DetailSecondhandActivity as the
 * detail screen. getChildNewData turns the response's "data" member back into text, has Gson map
 * it to SecondhandListRequestEntity, and returns that entity's getData list.
 */
package com.jalbenex.soku.fragments;

import com.google.gson.Gson;
import com.jalbenex.soku.activity.DetailSecondhandActivity;
import com.jalbenex.soku.adapter.ListPostSecondhandAdapter;
import com.jalbenex.soku.base.PPBaseAdapter;
import com.jalbenex.soku.entity.SecondhandListRequestEntity;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Post1ListFragment extends PostBaseListFragment{   //二手

    @Override
    protected PPBaseAdapter getAdapter() {
        return new ListPostSecondhandAdapter(mContext, apiQueue, data);
    }

    @Override
    protected Class<?> getClazz() {
        return DetailSecondhandActivity.class;
    }

    @Override
    protected List getChildNewData(JSONObject response) {
        // JSONException from a missing "data" key is printed and gives null; Gson's unchecked
        // exceptions are not caught.
        try {
            SecondhandListRequestEntity secondhandListRequestEntity = new Gson().fromJson(response.get("data").toString(), SecondhandListRequestEntity.class);
            return secondhandListRequestEntity.getData();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected int getRootId() {
        return  6;
    }
}
