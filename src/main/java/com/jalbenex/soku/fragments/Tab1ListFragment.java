package com.jalbenex.soku.fragments;

import android.widget.BaseAdapter;

import com.google.gson.Gson;
import com.jalbenex.soku.activity.DetailShopActivity;
import com.jalbenex.soku.adapter.ListFoodAdapter;
import com.jalbenex.soku.entity.FocusEntity;
import com.jalbenex.soku.entity.FoodListEntity;
import com.jalbenex.soku.entity.FoodListRequestEntity;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Tab1ListFragment extends TabBaseListFragment {

    @Override
    protected BaseAdapter getAdapter() {
        // The adapter also receives the inherited apiQueue and the literal "main", both passed
        // unchanged to ListFoodAdapter.
        return new ListFoodAdapter(mContext, apiQueue, data,"main");
    }

    @Override
    protected Class<?> getClazz() {
        return DetailShopActivity.class;
    }

    @Override
    protected String getMyTag() {
        return getClass().toString();
    }

    @Override
    protected FocusEntity getChildNewFocusEntity(Object o) {
        FoodListEntity entity = (FoodListEntity) o;
        // Items must be FoodListEntity; ID and SHARE_ID come from the item and ROOT_ID from the
        // inherited field.
        FocusEntity mFocusEntity = new FocusEntity(entity.getID(), ROOT_ID, entity.getSHARE_ID());
        return mFocusEntity;
    }

    @Override
    protected List getChildNewData(JSONObject temp) {
        try {
            // A missing "data" key throws JSONException, which is printed, and null is returned.
            FoodListRequestEntity mFoodListRequestEntity = new Gson().fromJson(temp.get("data").toString(), FoodListRequestEntity.class);
            return mFoodListRequestEntity.getData();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected int getRoodId() {
        // Returned as written; Tab8ListFragment returns 11 for the same adapter and entity.
        return 5111213;
    }
}
