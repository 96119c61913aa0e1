package com.jalbenex.soku.fragments;

import android.widget.BaseAdapter;

import com.google.gson.Gson;
import com.jalbenex.soku.activity.DetailJobActivity;
import com.jalbenex.soku.adapter.ListJobAdapter;
import com.jalbenex.soku.entity.FocusEntity;
import com.jalbenex.soku.entity.ListJobEntity;
import com.jalbenex.soku.entity.ListJobRequestEntity;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Tab20ListFragment extends TabBaseListFragment {

    @Override
    protected BaseAdapter getAdapter() {
        return new ListJobAdapter(mContext, data);
    }

    @Override
    protected Class<?> getClazz() {
        return DetailJobActivity.class;
    }

    @Override
    protected String getMyTag() {
        return getClass().toString();
    }

    @Override
    protected FocusEntity getChildNewFocusEntity(Object o) {
        // Items must be ListJobEntity, or the cast throws ClassCastException.
        ListJobEntity entity = (ListJobEntity) o;
        FocusEntity mFocusEntity = new FocusEntity(entity.getID(), ROOT_ID, entity.getSHARE_ID());
        return mFocusEntity;
    }

    @Override
    protected List getChildNewData(JSONObject temp) {
        try {
            // "data" is mapped to the nested ListJobRequestEntity.ListJob type, whose getData()
            // supplies the list; if the key is absent, JSONException is printed and null is
            // returned.
            ListJobRequestEntity.ListJob mListJobRequestEntity = new Gson().fromJson(temp.get("data").toString(), ListJobRequestEntity.ListJob.class);
            return mListJobRequestEntity.getData();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected int getRoodId() {
        return 20;
    }
}
