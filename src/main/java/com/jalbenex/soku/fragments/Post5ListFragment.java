/*
 * Lists posts for root id 3 with ListPostSpotAdapter and DetailSpotActivity as the detail screen.
 * getChildNewData maps the response's "data" member to SpotListRequestEntity via Gson and returns
 * its getData list.
 */
package com.jalbenex.soku.fragments;

import com.google.gson.Gson;
import com.jalbenex.soku.activity.DetailSpotActivity;
import com.jalbenex.soku.adapter.ListPostSpotAdapter;
import com.jalbenex.soku.base.PPBaseAdapter;
import com.jalbenex.soku.entity.SpotListRequestEntity;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Post5ListFragment extends PostBaseListFragment{   //看点

    @Override
    protected PPBaseAdapter getAdapter() {
        return new ListPostSpotAdapter(mContext, apiQueue, data);
    }

    @Override
    protected Class<?> getClazz() {
        return DetailSpotActivity.class;
    }

    @Override
    protected List getChildNewData(JSONObject response) {
        // Without a "data" key, get throws JSONException; the trace is printed and null is
        // returned.
        try {
            SpotListRequestEntity spotListRequestEntity = new Gson().fromJson(response.get("data").toString(), SpotListRequestEntity.class);
            return spotListRequestEntity.getData();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    protected int getRootId() {
        return  3;
    }
}
