package com.jalbenex.soku.fragments;

import android.widget.BaseAdapter;

import com.google.gson.Gson;
import com.jalbenex.soku.activity.DetailAutomobileActivity;
import com.jalbenex.soku.adapter.ListCarAdapter;
import com.jalbenex.soku.entity.CarListEntity;
import com.jalbenex.soku.entity.CarListRequestEntity;
import com.jalbenex.soku.entity.FocusEntity;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Tab5ListFragment extends TabBaseListFragment {

    @Override
    protected BaseAdapter getAdapter() {
        // The adapter gets the inherited apiQueue as well as the context and data list.
        return new ListCarAdapter(mContext, apiQueue, data);
    }

    @Override
    protected Class<?> getClazz() {
        return DetailAutomobileActivity.class;
    }

    @Override
    protected String getMyTag() {
        return getClass().toString();
    }

    @Override
    protected FocusEntity getChildNewFocusEntity(Object o) {
        // Items must be CarListEntity; the FocusEntity takes the item's ID and SHARE_ID with the
        // inherited ROOT_ID.
        CarListEntity entity = (CarListEntity) o;
        FocusEntity mFocusEntity = new FocusEntity(entity.getID(), ROOT_ID, entity.getSHARE_ID());
        return mFocusEntity;
    }

    @Override
    protected List getChildNewData(JSONObject temp) {
        try {
            // If "data" is absent, JSONException is printed and null is returned; Gson errors are
            // not caught.
            CarListRequestEntity mCarListRequestEntity = new Gson().fromJson(temp.get("data").toString(), CarListRequestEntity.class);
            return mCarListRequestEntity.getData();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected int getRoodId() {
        return 4;
    }
}
