package com.jalbenex.soku.fragments;

import android.widget.BaseAdapter;

import com.google.gson.Gson;
import com.jalbenex.soku.activity.DetailEventActivity;
import com.jalbenex.soku.adapter.ListEventAdapter;
import com.jalbenex.soku.entity.EventListEntity;
import com.jalbenex.soku.entity.EventListRequestEntity;
import com.jalbenex.soku.entity.FocusEntity;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Tab3ListFragment extends TabBaseListFragment {

    @Override
    protected BaseAdapter getAdapter() {
        // The inherited apiQueue is handed to the adapter along with the context and data list.
        return new ListEventAdapter(mContext, apiQueue, data);
    }

    @Override
    protected Class<?> getClazz() {
        return DetailEventActivity.class;
    }

    @Override
    protected String getMyTag() {
        return getClass().toString();
    }

    @Override
    protected FocusEntity getChildNewFocusEntity(Object o) {
        // Any item that is not an EventListEntity throws ClassCastException here.
        EventListEntity entity = (EventListEntity) o;
        FocusEntity mFocusEntity = new FocusEntity(entity.getID(), ROOT_ID, entity.getSHARE_ID());
        return mFocusEntity;
    }

    @Override
    protected List getChildNewData(JSONObject temp) {
        try {
            // A missing "data" key throws JSONException, which is printed, and null is returned.
            EventListRequestEntity mEventListRequestEntity = new Gson().fromJson(temp.get("data").toString(), EventListRequestEntity.class);
            return mEventListRequestEntity.getData();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected int getRoodId() {
        // Returns 1, the same value Tab21ListFragment returns.
        return 1;
    }

}
