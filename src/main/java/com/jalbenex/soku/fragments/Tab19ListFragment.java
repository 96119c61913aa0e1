package com.jalbenex.soku.fragments;

import android.widget.BaseAdapter;

import com.google.gson.Gson;
import com.jalbenex.soku.activity.DetailServiceActivity;
import com.jalbenex.soku.adapter.ListServiceAdapter;
import com.jalbenex.soku.entity.FocusEntity;
import com.jalbenex.soku.entity.ListServiceEntity;
import com.jalbenex.soku.entity.ListServiceRequestEntity;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Tab19ListFragment extends TabBaseListFragment {

    @Override
    protected BaseAdapter getAdapter() {
        return new ListServiceAdapter(mContext, data);
    }

    @Override
    protected Class<?> getClazz() {
        return DetailServiceActivity.class;
    }

    @Override
    protected String getMyTag() {
        return getClass().toString();
    }

    @Override
    protected FocusEntity getChildNewFocusEntity(Object o) {
        // Any item that is not a ListServiceEntity throws ClassCastException here.
        ListServiceEntity entity = (ListServiceEntity) o;
        FocusEntity mFocusEntity = new FocusEntity(entity.getID(), ROOT_ID, entity.getSHARE_ID());
        return mFocusEntity;
    }

    @Override
    protected List getChildNewData(JSONObject temp) {
        try {
            // "data" is mapped to the nested ListServiceRequestEntity.ListService type rather than
            // the outer class, and the list comes from that object's getData(); a missing key
            // gives JSONException and a null return.
            ListServiceRequestEntity.ListService mServiceListRequestEntity = new Gson().fromJson(temp.get("data").toString(), ListServiceRequestEntity.ListService.class);
            return mServiceListRequestEntity.getData();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected int getRoodId() {
        return 19;
    }
}
