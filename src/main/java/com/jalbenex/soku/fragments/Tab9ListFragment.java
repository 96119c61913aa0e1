/*
 * Shows one food-list tab on top of TabBaseListFragment, filling its hooks: an adapter over the
 * shared data list, DetailShopActivity as the screen opened on item click, root id 12, parsing of
 * a page of FoodListEntity items and building a FocusEntity from one item.
 */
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

public class Tab9ListFragment extends TabBaseListFragment {
    @Override
    protected BaseAdapter getAdapter() {
        return new ListFoodAdapter(mContext, apiQueue, data, "main");
    }

    @Override
    protected Class<?> getClazz() {
        return DetailShopActivity.class;
    }

    @Override
    protected String getMyTag() {
        // getClass().toString() gives "class " followed by the fully qualified class name, and
        // loadData passes it to the presenter with each request.
        return getClass().toString();
    }

    @Override
    protected FocusEntity getChildNewFocusEntity(Object mData) {
        FoodListEntity mEntity = (FoodListEntity) mData;
        // Combines the item's ID and SHARE_ID with this fragment's ROOT_ID.
        return new FocusEntity(mEntity.getID(), ROOT_ID, mEntity.getSHARE_ID());
    }

    @Override
    protected List getChildNewData(JSONObject response) {
        try {
            // Reads the "data" member of the response and parses it into FoodListRequestEntity,
            // returning its item list. If the key is missing, JSONObject.get throws JSONException
            // and the method returns null; setNetRequestUseful counts a null page as zero items.
            return new Gson().fromJson(response.get("data").toString(), FoodListRequestEntity.class).getData();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected int getRoodId() {
        return 12;
    }
}
