package com.jalbenex.soku.fragments;

import android.widget.BaseAdapter;

import com.google.gson.Gson;
import com.jalbenex.soku.activity.DetailSecondhandActivity;
import com.jalbenex.soku.adapter.ListSecondhandAdapter;
import com.jalbenex.soku.entity.FocusEntity;
import com.jalbenex.soku.entity.SecondhandListEntity;
import com.jalbenex.soku.entity.SecondhandListRequestEntity;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Tab4ListFragment extends TabBaseListFragment {

    @Override
    protected BaseAdapter getAdapter() {
        // The inherited apiQueue is passed to the adapter with the context and data list.
        return new ListSecondhandAdapter(mContext, apiQueue, data);
    }

    @Override
    protected String getMyTag() {
        // Yields "class com.jalbenex.soku.fragments.Tab4ListFragment", distinct from
        // Tab13ListFragment's tag.
        return getClass().toString();
    }

    @Override
    protected Class<?> getClazz() {
        return DetailSecondhandActivity.class;
    }

    @Override
    protected FocusEntity getChildNewFocusEntity(Object o) {
        // Items must be SecondhandListEntity, or the cast throws ClassCastException.
        SecondhandListEntity entity = (SecondhandListEntity) o;
        FocusEntity mFocusEntity = new FocusEntity(entity.getID(), ROOT_ID, entity.getSHARE_ID());
        return mFocusEntity;
    }

    @Override
    protected List getChildNewData(JSONObject temp) {
        try {
            // A missing "data" key is printed and turns into a null return.
            SecondhandListRequestEntity mSecondhandListRequestEntity = new Gson().fromJson(temp.get("data").toString(), SecondhandListRequestEntity.class);
            return mSecondhandListRequestEntity.getData();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected int getRoodId() {
        return 6;
    }

}
