/*
 * Lists posts for root id 15 with ListPostFriendsAdapter, built without apiQueue, and opens
 * DetailFriendsActivity for details. getChildNewData maps the entire response to
 * ListFriendsRequestEntity and returns the list nested at data.data.
 */
package com.jalbenex.soku.fragments;

import com.google.gson.Gson;
import com.jalbenex.soku.activity.DetailFriendsActivity;
import com.jalbenex.soku.adapter.ListPostFriendsAdapter;
import com.jalbenex.soku.base.PPBaseAdapter;
import com.jalbenex.soku.entity.ListFriendsRequestEntity;

import java.util.List;

import org.json.JSONObject;

public class Post9ListFragment extends PostBaseListFragment {  //朋友圈

    @Override
    protected PPBaseAdapter getAdapter() {
        return new ListPostFriendsAdapter(mContext, data);
    }

    @Override
    protected Class<?> getClazz() {
        return DetailFriendsActivity.class;
    }

    @Override
    protected List getChildNewData(JSONObject response) {
        // Because Exception is caught, Gson parse failures and a null data object both lead to a
        // printed trace and a null return.
        try {
            ListFriendsRequestEntity friendsRequestEntity = new Gson().fromJson(response.toString(), ListFriendsRequestEntity.class);
            ListFriendsRequestEntity.DataBeanX dataBean = friendsRequestEntity.getData();
            return dataBean.getData();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    protected int getRootId() {
        return  15;
    }
}
