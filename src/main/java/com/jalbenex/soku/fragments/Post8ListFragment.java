/*
 * Lists posts for root id 16 with ListPostChatAdapter, built without apiQueue, and opens
 * DetailChatActivity for details. getChildNewData maps the response's "data" member to
 * ChatListRequestEntity and returns its getData list.
 */
package com.jalbenex.soku.fragments;

import com.google.gson.Gson;
import com.jalbenex.soku.activity.DetailChatActivity;
import com.jalbenex.soku.adapter.ListPostChatAdapter;
import com.jalbenex.soku.base.PPBaseAdapter;
import com.jalbenex.soku.entity.ChatListRequestEntity;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Post8ListFragment extends PostBaseListFragment { //代聊

    @Override
    protected PPBaseAdapter getAdapter() {
        return new ListPostChatAdapter(mContext, data);
    }

    @Override
    protected Class<?> getClazz() {
        return DetailChatActivity.class;
    }

    @Override
    protected List getChildNewData(JSONObject response) {
        // A response lacking "data" throws JSONException here, which is printed before null is
        // returned.
        try {
            ChatListRequestEntity chatListRequestEntity = new Gson().fromJson(response.get("data").toString(), ChatListRequestEntity.class);
            return chatListRequestEntity.getData();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected int getRootId() {
        return  16;
    }
}
