/*
 * Lists posts for root id 7 with ListPostRentAdapter and DetailRentActivity as the detail screen.
 * getChildNewData serialises the response's "data" member, maps it with Gson to
 * RentListRequestEntity and returns getData.
 */
package com.jalbenex.soku.fragments;

import com.google.gson.Gson;
import com.jalbenex.soku.activity.DetailRentActivity;
import com.jalbenex.soku.adapter.ListPostRentAdapter;
import com.jalbenex.soku.base.PPBaseAdapter;
import com.jalbenex.soku.entity.RentListRequestEntity;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Post2ListFragment extends PostBaseListFragment{   //租房

    @Override
    protected PPBaseAdapter getAdapter() {
        return new ListPostRentAdapter(mContext, apiQueue, data);
    }

    @Override
    protected Class<?> getClazz() {
        return DetailRentActivity.class;
    }

    @Override
    protected List getChildNewData(JSONObject response) {
        // When the "data" key is absent, get throws JSONException, which is printed and the method
        // returns null.
        try {
            RentListRequestEntity rentListRequestEntity = new Gson().fromJson(response.get("data").toString(), RentListRequestEntity.class);
            return rentListRequestEntity.getData();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected int getRootId() {
        return  7;
    }
}
