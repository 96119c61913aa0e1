package com.jalbenex.soku.fragments;

import android.widget.BaseAdapter;

import com.google.gson.Gson;
import com.jalbenex.soku.activity.DetailRentActivity;
import com.jalbenex.soku.adapter.ListRentAdapter;
import com.jalbenex.soku.entity.FocusEntity;
import com.jalbenex.soku.entity.RentListEntity;
import com.jalbenex.soku.entity.RentListRequestEntity;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Tab6ListFragment extends TabBaseListFragment {

    @Override
    protected BaseAdapter getAdapter() {
        // The inherited apiQueue goes to the adapter alongside the context and data list.
        return new ListRentAdapter(mContext, apiQueue, data);
    }

    @Override
    protected Class<?> getClazz() {
        return DetailRentActivity.class;
    }

    @Override
    protected String getMyTag() {
        return getClass().toString();
    }

    @Override
    protected FocusEntity getChildNewFocusEntity(Object o) {
        // Any item that is not a RentListEntity throws ClassCastException here.
        RentListEntity entity = (RentListEntity) o;
        FocusEntity mFocusEntity = new FocusEntity(entity.getID(), ROOT_ID, entity.getSHARE_ID());
        return mFocusEntity;
    }

    @Override
    protected List getChildNewData(JSONObject temp) {
        try {
            // A missing "data" key throws JSONException, which is printed, and null is returned; a
            // null getData() passes through.
            RentListRequestEntity mRentListRequestEntity = new Gson().fromJson(temp.get("data").toString(), RentListRequestEntity.class);
            return mRentListRequestEntity.getData();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected int getRoodId() {
        return 7;
    }
}
