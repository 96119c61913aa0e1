package com.jalbenex.soku.fragments;

import android.widget.BaseAdapter;

import com.google.gson.Gson;
import com.jalbenex.soku.activity.DetailSportActivity;
import com.jalbenex.soku.adapter.ListFocusSportAdapter;
import com.jalbenex.soku.entity.FocusEntity;
import com.jalbenex.soku.entity.FoucusListSportEntity;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Tab21ListFragment extends TabBaseListFragment {

    @Override
    protected BaseAdapter getAdapter() {
        return new ListFocusSportAdapter(mContext, data);
    }

    @Override
    protected Class<?> getClazz() {
        return DetailSportActivity.class;
    }

    @Override
    protected String getMyTag() {
        return getClass().toString();
    }

    @Override
    protected FocusEntity getChildNewFocusEntity(Object o) {
        // Items must be FoucusListSportEntity.DataBeanX.DataBean, the element type of the list
        // parsed below, or this cast throws ClassCastException.
        FoucusListSportEntity.DataBeanX.DataBean entity = (FoucusListSportEntity.DataBeanX.DataBean) o;
        FocusEntity mFocusEntity = new FocusEntity(entity.getID(), ROOT_ID, entity.getSHARE_ID());
        return mFocusEntity;
    }

    @Override
    protected List getChildNewData(JSONObject temp) {
        try {
            // The "data" member is mapped to DataBeanX, and its getData() list is returned; a
            // missing key is printed and gives null.
            FoucusListSportEntity.DataBeanX mFoucusListSportEntity = new Gson().fromJson(temp.get("data").toString(), FoucusListSportEntity.DataBeanX.class);
            return mFoucusListSportEntity.getData();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected int getRoodId() {
        // Returns 1, the same value Tab3ListFragment returns.
        return 1;
    }
}
