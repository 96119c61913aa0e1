package com.jalbenex.soku.fragments;

import android.widget.BaseAdapter;

import com.google.gson.Gson;
import com.jalbenex.soku.activity.DetailForRentActivity;
import com.jalbenex.soku.adapter.ListForRentAdapter;
import com.jalbenex.soku.entity.FocusEntity;
import com.jalbenex.soku.entity.ForRentListEntity;
import com.jalbenex.soku.entity.ForRentListRequestEntity;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Tab12ListFragment extends TabBaseListFragment {

    @Override
    protected BaseAdapter getAdapter() {
        return new ListForRentAdapter(mContext, data);
    }

    @Override
    protected Class<?> getClazz() {
        return DetailForRentActivity.class;
    }

    @Override
    protected String getMyTag() {
        return getClass().toString();
    }

    @Override
    protected FocusEntity getChildNewFocusEntity(Object o) {
        // Items must be ForRentListEntity, or this cast throws ClassCastException; the FocusEntity
        // pairs the item's ID and SHARE_ID with the inherited ROOT_ID.
        ForRentListEntity entity = (ForRentListEntity) o;
        FocusEntity mFocusEntity = new FocusEntity(entity.getID(), ROOT_ID, entity.getSHARE_ID());
        return mFocusEntity;
    }

    @Override
    protected List getChildNewData(JSONObject temp) {
        try {
            // A missing "data" key throws JSONException and yields null; a Gson parse error is not
            // a JSONException and is not caught here.
            ForRentListRequestEntity mForRentListRequestEntity = new Gson().fromJson(temp.get("data").toString(), ForRentListRequestEntity.class);
            return mForRentListRequestEntity.getData();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected int getRoodId() {
        return 18;
    }
}
