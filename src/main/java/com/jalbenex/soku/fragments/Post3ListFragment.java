/*
 * Lists posts for root id 4 with ListPostCarAdapter and DetailAutomobileActivity as the detail
 * screen. getChildNewData maps the response's "data" member to CarListRequestEntity through Gson
 * and returns its getData list.
 */
package com.jalbenex.soku.fragments;

import com.google.gson.Gson;
import com.jalbenex.soku.activity.DetailAutomobileActivity;
import com.jalbenex.soku.adapter.ListPostCarAdapter;
import com.jalbenex.soku.base.PPBaseAdapter;
import com.jalbenex.soku.entity.CarListRequestEntity;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Post3ListFragment extends PostBaseListFragment{

    @Override
    protected PPBaseAdapter getAdapter() {
        return new ListPostCarAdapter(mContext, apiQueue, data);
    }

    @Override
    protected Class<?> getClazz() {
        return DetailAutomobileActivity.class;
    }

    @Override
    protected List getChildNewData(JSONObject response) {
        // A missing "data" key yields a printed JSONException and a null return; Gson's unchecked
        // exceptions pass through.
        try {
            CarListRequestEntity carListRequestEntity = new Gson().fromJson(response.get("data").toString(), CarListRequestEntity.class);
            return carListRequestEntity.getData();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected int getRootId() {
        return  4;
    }
}
