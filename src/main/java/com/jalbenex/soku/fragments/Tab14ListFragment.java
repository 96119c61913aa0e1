package com.jalbenex.soku.fragments;

import android.widget.BaseAdapter;

import com.google.gson.Gson;
import com.jalbenex.soku.activity.DetailFriendsActivity;
import com.jalbenex.soku.adapter.ListFriendsAdapter;
import com.jalbenex.soku.entity.FocusEntity;
import com.jalbenex.soku.entity.ListFriendsEntity;
import com.jalbenex.soku.entity.ListFriendsRequestEntity;

import java.util.List;

import org.json.JSONObject;

public class Tab14ListFragment extends TabBaseListFragment {

    @Override
    protected BaseAdapter getAdapter() {
        return new ListFriendsAdapter(mContext, data);
    }

    @Override
    protected Class<?> getClazz() {
        return DetailFriendsActivity.class;
    }

    @Override
    protected String getMyTag() {
        return getClass().toString();
    }

    @Override
    protected FocusEntity getChildNewFocusEntity(Object o) {
        // Items must be ListFriendsEntity; the FocusEntity takes the item's ID and SHARE_ID plus
        // the inherited ROOT_ID.
        ListFriendsEntity entity = (ListFriendsEntity) o;
        FocusEntity mFocusEntity = new FocusEntity(entity.getID(), ROOT_ID, entity.getSHARE_ID());
        return mFocusEntity;
    }

    @Override
    protected List getChildNewData(JSONObject temp) {
        try {
            // The list sits two levels down, in getData().getData(); because Exception is caught,
            // a Gson error or a null at either level prints a trace and returns null instead of
            // throwing.
            ListFriendsRequestEntity mListFriendsRequestEntity = new Gson().fromJson(temp.toString(), ListFriendsRequestEntity.class);
            return mListFriendsRequestEntity.getData().getData();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected int getRoodId() {
        return 15;
    }
}
