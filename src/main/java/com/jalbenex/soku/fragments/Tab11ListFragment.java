/*
 * Supplies the screen-specific pieces that TabBaseListFragment subclasses override, here for a tab
 * of ArticlesListEntity items. These are an adapter over the inherited data list, the detail
 * activity class, a tag, a FocusEntity builder and a parser for fetched JSON. Unlike most of these
 * tabs, it also attaches an item-select listener that opens the detail screen itself.
 */
package com.jalbenex.soku.fragments;

import android.content.Intent;
import android.widget.BaseAdapter;

import com.google.gson.Gson;
import com.jalbenex.soku.activity.DetailNewsActivity;
import com.jalbenex.soku.adapter.GuideArticlesAdapter;
import com.jalbenex.soku.entity.ArticlesListEntity;
import com.jalbenex.soku.entity.FocusEntity;
import com.jalbenex.soku.entity.NewsListRequestEntity;
import com.jalbenex.soku.util.Utils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Tab11ListFragment extends TabBaseListFragment {

    @Override
    protected BaseAdapter getAdapter() {
        GuideArticlesAdapter adapter = new GuideArticlesAdapter(mContext, data);
        adapter.setOnItemSelectListener(new GuideArticlesAdapter.OnItemSelectListener() {
            @Override
            public void onItemSelect(int position, ArticlesListEntity entity) {
                // The target comes from getClazz(), so changing that method also changes where a
                // chosen article opens; rootid is fixed at 9, the same number getRoodId returns.
                Intent intent = new Intent(mContext, getClazz());
                intent.putExtra("id", entity.getID());
                intent.putExtra("rootid", 9);
                // The intent is passed through Utils.getMyIntent with 120087 before launch, and
                // the same 120087 then goes to userEventTrack.
                startActivity(Utils.getMyIntent(intent, 120087));
                userEventTrack(120087);
            }
        });
        return adapter;
    }

    @Override
    protected Class<?> getClazz() {
        return DetailNewsActivity.class;
    }

    @Override
    protected String getMyTag() {
        // Yields "class " plus the fully qualified name, e.g. "class
        // com.jalbenex.soku.fragments.Tab11ListFragment", so each subclass gets its own tag.
        return getClass().toString();
    }

    @Override
    protected FocusEntity getChildNewFocusEntity(Object o) {
        ArticlesListEntity entity = (ArticlesListEntity) o;
        FocusEntity mFocusEntity = new FocusEntity(entity.getID(), ROOT_ID, entity.getSHARE_ID());
        return mFocusEntity;
    }

    @Override
    protected List getChildNewData(JSONObject temp) {
        try {
            // Only the nested "data" member is parsed; if that key is missing, get throws
            // JSONException, which is printed, and null is returned.
            NewsListRequestEntity mNewsListRequestEntity = new Gson().fromJson(temp.get("data").toString(), NewsListRequestEntity.class);
            return mNewsListRequestEntity.getData();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected int getRoodId() {
        return 9;
    }
}
