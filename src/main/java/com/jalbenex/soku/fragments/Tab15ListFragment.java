package com.jalbenex.soku.fragments;

import android.widget.BaseAdapter;

import com.google.gson.Gson;
import com.jalbenex.soku.activity.DetailChatActivity;
import com.jalbenex.soku.adapter.ListChatAdapter;
import com.jalbenex.soku.entity.ChatListEntity;
import com.jalbenex.soku.entity.ChatListRequestEntity;
import com.jalbenex.soku.entity.FocusEntity;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Tab15ListFragment extends TabBaseListFragment {

    @Override
    protected BaseAdapter getAdapter() {
        return new ListChatAdapter(mContext, data);
    }

    @Override
    protected Class<?> getClazz() {
        return DetailChatActivity.class;
    }

    @Override
    protected String getMyTag() {
        return getClass().toString();
    }

    @Override
    protected FocusEntity getChildNewFocusEntity(Object o) {
        // Items must be ChatListEntity; the FocusEntity pairs the item's ID and SHARE_ID with the
        // inherited ROOT_ID.
        ChatListEntity entity = (ChatListEntity) o;
        FocusEntity mFocusEntity = new FocusEntity(entity.getID(), ROOT_ID, entity.getSHARE_ID());
        return mFocusEntity;
    }

    @Override
    protected List getChildNewData(JSONObject temp) {
        try {
            // Only the "data" member is read; if that key is absent, JSONException is printed and
            // null is returned, and a null list from getData() is passed straight through.
            ChatListRequestEntity mServiceListRequestEntity = new Gson().fromJson(temp.get("data").toString(), ChatListRequestEntity.class);
            return mServiceListRequestEntity.getData();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected int getRoodId() {
        return 16;
    }
}
