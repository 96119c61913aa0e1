/*
 * Food list tab with root id 13. ListFoodAdapter renders FoodListEntity rows parsed from the
 * response's data field, and no item click handling is added in this class.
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

public class Tab10ListFragment extends TabBaseListFragment {

    @Override
    protected String getMyTag() {
        return getClass().toString();
    }

    @Override
    protected BaseAdapter getAdapter() {
        return new ListFoodAdapter(mContext, apiQueue, data, "main");
    }

    @Override
    protected FocusEntity getChildNewFocusEntity(Object obj) {
        FoodListEntity bean = (FoodListEntity) obj;
        // Unlike Tab0ListFragment, the root id comes from the inherited ROOT_ID field, not from
        // the item.
        return new FocusEntity(bean.getID(), ROOT_ID, bean.getSHARE_ID());
    }

    @Override
    protected List getChildNewData(JSONObject response) {
        try {
            // When the response has no data key, JSONObject.get throws and null is returned.
            FoodListRequestEntity tempentity = new Gson().fromJson(response.get("data").toString(), FoodListRequestEntity.class);
            return tempentity.getData();
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected Class<?> getClazz() {
        return DetailShopActivity.class;
    }

    @Override
    protected int getRoodId() {
        return 13;
    }

}
