/*
 * Lists posts for root id 18 with ListPostForRentAdapter, created without apiQueue, and opens
 * DetailForRentActivity for details. getChildNewData maps the response's "data" member to
 * ForRentListRequestEntity and returns getData.
 */
package com.jalbenex.soku.fragments;

import com.google.gson.Gson;
import com.jalbenex.soku.activity.DetailForRentActivity;
import com.jalbenex.soku.adapter.ListPostForRentAdapter;
import com.jalbenex.soku.base.PPBaseAdapter;
import com.jalbenex.soku.entity.ForRentListRequestEntity;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Post6ListFragment extends PostBaseListFragment {

    @Override
    protected PPBaseAdapter getAdapter() {
        return new ListPostForRentAdapter(mContext, data);
    }

    @Override
    protected Class<?> getClazz() {
        return DetailForRentActivity.class;
    }

    @Override
    protected List getChildNewData(JSONObject response) {
        // JSONException from a missing "data" key is printed and gives null; Gson exceptions are
        // unchecked and not handled here.
        try {
            ForRentListRequestEntity forRentListRequestEntity = new Gson().fromJson(response.get("data").toString(), ForRentListRequestEntity.class);
            return forRentListRequestEntity.getData();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected int getRootId() {
        return  18;
    }
}
