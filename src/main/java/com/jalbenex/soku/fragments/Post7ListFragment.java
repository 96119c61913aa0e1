/*
 * Lists posts for root id 17 with ListSecondhandAdapter and DetailBusinessActivity as the detail
 * screen. Parsing uses the same SecondhandListRequestEntity as Post1ListFragment: the response's
 * "data" member is mapped with Gson and its getData list is returned.
 */
package com.jalbenex.soku.fragments;

import com.google.gson.Gson;
import com.jalbenex.soku.activity.DetailBusinessActivity;
import com.jalbenex.soku.adapter.ListSecondhandAdapter;
import com.jalbenex.soku.base.PPBaseAdapter;
import com.jalbenex.soku.entity.SecondhandListRequestEntity;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Post7ListFragment extends PostBaseListFragment {   //商家

    @Override
    protected PPBaseAdapter getAdapter() {
        return new ListSecondhandAdapter(mContext, apiQueue, data);
    }

    @Override
    protected Class<?> getClazz() {
        return DetailBusinessActivity.class;
    }

    @Override
    protected List getChildNewData(JSONObject response) {
        // Only the JSONException that get throws for a missing "data" key is caught; it is printed
        // and null returned.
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
        return  17;
    }
}
