/*
 * Lists posts for root id 8 with ListPostRecuritAdapter and DetailRecuritActivity as the detail
 * screen. getChildNewData converts the response's "data" member to RecuritListRequestEntity with
 * Gson and hands back getData.
 */
package com.jalbenex.soku.fragments;

import com.google.gson.Gson;
import com.jalbenex.soku.activity.DetailRecuritActivity;
import com.jalbenex.soku.adapter.ListPostRecuritAdapter;
import com.jalbenex.soku.base.PPBaseAdapter;
import com.jalbenex.soku.entity.RecuritListRequestEntity;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Post4ListFragment extends PostBaseListFragment { //招聘

    @Override
    protected PPBaseAdapter getAdapter() {
        return new ListPostRecuritAdapter(mContext, apiQueue, data);
    }

    @Override
    protected Class<?> getClazz() {
        return DetailRecuritActivity.class;
    }

    @Override
    protected List getChildNewData(JSONObject response) {
        // JSONException, raised when "data" is absent, is printed and results in null; nothing
        // else is caught.
        try {
            RecuritListRequestEntity recuritListRequestEntity = new Gson().fromJson(response.get("data").toString(), RecuritListRequestEntity.class);
            return recuritListRequestEntity.getData();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected int getRootId() {
        return  8;
    }
}
