package com.jalbenex.soku.fragments;

import android.widget.BaseAdapter;

import com.google.gson.Gson;
import com.jalbenex.soku.activity.DetailDiscountActivity;
import com.jalbenex.soku.adapter.ListDiscountAdapter;
import com.jalbenex.soku.entity.DiscountListEntity;
import com.jalbenex.soku.entity.DiscountListRequestEntity;
import com.jalbenex.soku.entity.FocusEntity;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Tab2ListFragment extends TabBaseListFragment {

    @Override
    protected BaseAdapter getAdapter() {
        // This adapter receives the inherited apiQueue in addition to the context and data list.
        return new ListDiscountAdapter(mContext, apiQueue, data);
    }

    @Override
    protected Class<?> getClazz() {
        return DetailDiscountActivity.class;
    }

    @Override
    protected String getMyTag() {
        return getClass().toString();
    }

    @Override
    protected FocusEntity getChildNewFocusEntity(Object o) {
        // Items must be DiscountListEntity; the FocusEntity pairs the item's ID and SHARE_ID with
        // the inherited ROOT_ID.
        DiscountListEntity entity = (DiscountListEntity) o;
        FocusEntity mFocusEntity = new FocusEntity(entity.getID(), ROOT_ID, entity.getSHARE_ID());
        return mFocusEntity;
    }

    @Override
    protected List getChildNewData(JSONObject temp) {
        try {
            // If "data" is missing, JSONException is printed and null is returned; Gson errors are
            // not caught here.
            DiscountListRequestEntity mDiscountListRequestEntity = new Gson().fromJson(temp.get("data").toString(), DiscountListRequestEntity.class);
            return mDiscountListRequestEntity.getData();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected int getRoodId() {
        return 2;
    }
}
