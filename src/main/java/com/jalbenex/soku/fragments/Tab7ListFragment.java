package com.jalbenex.soku.fragments;

import android.widget.BaseAdapter;

import com.google.gson.Gson;
import com.jalbenex.soku.activity.DetailRecuritActivity;
import com.jalbenex.soku.adapter.ListRecuritAdapter;
import com.jalbenex.soku.entity.FocusEntity;
import com.jalbenex.soku.entity.RecuritListEntity;
import com.jalbenex.soku.entity.RecuritListRequestEntity;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Tab7ListFragment extends TabBaseListFragment {

    @Override
    protected BaseAdapter getAdapter() {
        // The adapter takes the inherited apiQueue in addition to the context and data list.
        return new ListRecuritAdapter(mContext, apiQueue, data);
    }

    @Override
    protected Class<?> getClazz() {
        return DetailRecuritActivity.class;
    }

    @Override
    protected String getMyTag() {
        return getClass().toString();
    }

    @Override
    protected FocusEntity getChildNewFocusEntity(Object o) {
        // Items must be RecuritListEntity; the FocusEntity pairs the item's ID and SHARE_ID with
        // the inherited ROOT_ID.
        RecuritListEntity entity = (RecuritListEntity) o;
        FocusEntity mFocusEntity = new FocusEntity(entity.getID(), ROOT_ID, entity.getSHARE_ID());
        return mFocusEntity;
    }

    @Override
    protected List getChildNewData(JSONObject temp) {
        try {
            // If "data" is missing, JSONException is printed and null is returned; Gson parse
            // errors are not caught here.
            RecuritListRequestEntity mRecuritListRequestEntity = new Gson().fromJson(temp.get("data").toString(), RecuritListRequestEntity.class);
            return mRecuritListRequestEntity.getData();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected int getRoodId() {
        return 8;
    }
}
