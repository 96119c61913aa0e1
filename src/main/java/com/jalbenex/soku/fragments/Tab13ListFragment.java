package com.jalbenex.soku.fragments;

import android.widget.BaseAdapter;

import com.google.gson.Gson;
import com.jalbenex.soku.activity.DetailBusinessActivity;
import com.jalbenex.soku.adapter.ListSecondhandAdapter;
import com.jalbenex.soku.entity.FocusEntity;
import com.jalbenex.soku.entity.SecondhandListEntity;
import com.jalbenex.soku.entity.SecondhandListRequestEntity;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Tab13ListFragment extends TabBaseListFragment {

    @Override
    protected BaseAdapter getAdapter() {
        // Besides the context and data list, this adapter also receives the inherited apiQueue.
        return new ListSecondhandAdapter(mContext, apiQueue, data);
    }

    @Override
    protected Class<?> getClazz() {
        return DetailBusinessActivity.class;
    }

    @Override
    protected String getMyTag() {
        return getClass().toString();
    }

    @Override
    protected FocusEntity getChildNewFocusEntity(Object o) {
        // The cast expects the items produced by getChildNewData below; any other type throws
        // ClassCastException.
        SecondhandListEntity entity = (SecondhandListEntity) o;
        FocusEntity mFocusEntity = new FocusEntity(entity.getID(), ROOT_ID, entity.getSHARE_ID());
        return mFocusEntity;
    }

    @Override
    protected List getChildNewData(JSONObject temp) {
        try {
            // Whatever list getData() holds is returned as is, possibly null; a missing "data" key
            // is printed and gives null.
            SecondhandListRequestEntity mSecondhandListRequestEntity = new Gson().fromJson(temp.get("data").toString(), SecondhandListRequestEntity.class);
            return mSecondhandListRequestEntity.getData();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected int getRoodId() {
        return 17;
    }
}
