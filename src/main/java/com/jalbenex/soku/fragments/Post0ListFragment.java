/*
 * Shows mixed posts through ListPostAllAdapter, parsing the getPublish list out of the response's
 * "data" object. init builds a click listener and then calls super.init(); status is never
 * assigned here, so it keeps whatever the base class gives it. On a tap the listener gets the
 * row's view type from the adapter stored by getAdapter, which therefore must be created before
 * the first click. That view type picks the detail activity, which is started with the item id,
 * the post's root id and tracking code 120049.
 */
package com.jalbenex.soku.fragments;

import android.content.Intent;

import com.google.gson.Gson;
import com.jalbenex.soku.activity.DetailAutomobileActivity;
import com.jalbenex.soku.activity.DetailChatActivity;
import com.jalbenex.soku.activity.DetailForRentActivity;
import com.jalbenex.soku.activity.DetailJobActivity;
import com.jalbenex.soku.activity.DetailRecuritActivity;
import com.jalbenex.soku.activity.DetailRentActivity;
import com.jalbenex.soku.activity.DetailSecondhandActivity;
import com.jalbenex.soku.activity.DetailServiceActivity;
import com.jalbenex.soku.activity.DetailSportActivity;
import com.jalbenex.soku.activity.DetailSpotActivity;
import com.jalbenex.soku.adapter.ListPostAllAdapter;
import com.jalbenex.soku.base.PPBaseAdapter;
import com.jalbenex.soku.entity.Post0ListEntity;
import com.jalbenex.soku.interface1.OnPostItemClickListener;
import com.jalbenex.soku.util.Utils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Post0ListFragment extends PostBaseListFragment {

    /**
     * Assigned in getAdapter and read by the listener; a tap before that assignment would hit a
     * null reference.
     */
    private ListPostAllAdapter listPostAllAdapter;

    @Override
    void init() {
        onItemClickListener = new OnPostItemClickListener() {
            @Override
            public void onItemClick(int pos, long id) {
                // Non-positive ids are skipped entirely, so neither navigation nor tracking
                // happens for them.
                if (id > 0) {
                    // pick the detail screen from the item's view type
                    Class clazz;
                    // Adding one maps adapter type 0 to case 1 (DetailRentActivity) and type 9 to
                    // case 10 (DetailSportActivity); type 8 has no case and, like negative or
                    // larger types, opens DetailSpotActivity.
                    switch (listPostAllAdapter.getItemViewType(pos) + 1) {
                        case 1:
                            clazz = DetailRentActivity.class;
                            break;
                        case 2:
                            clazz = DetailForRentActivity.class;
                            break;
                        case 3:
                            clazz = DetailAutomobileActivity.class;
                            break;
                        case 4:
                            clazz = DetailRecuritActivity.class;
                            break;
                        case 5:
                            clazz = DetailJobActivity.class;
                            break;
                        case 6:
                            clazz = DetailSecondhandActivity.class;
                            break;
                        case 7:
                            clazz = DetailServiceActivity.class;
                            break;
                        case 8:
                            clazz = DetailChatActivity.class;
                            break;
                        case 10:
                            clazz = DetailSportActivity.class;
                            break;
                        default:
                            clazz = DetailSpotActivity.class;
                            break;
                    }
                    // Reading ROOT_ID needs the entry at pos to be a PublishBean, matching what
                    // getChildNewData yields; other entries throw ClassCastException.
                    Post0ListEntity.DataBean.PublishBean bean = (Post0ListEntity.DataBean.PublishBean) data.get(pos);
                    Intent intent = new Intent(mContext, clazz);
                    intent.putExtra("id", (int) id);
                    intent.putExtra("rootid", bean.getROOT_ID());
                    startActivity(Utils.getMyIntent(intent, 120049));
                    userEventTrack(120049);
                }
            }
        };
        // The listener is set first so it already exists when the parent initialisation runs.
        super.init();
    }

    @Override
    protected PPBaseAdapter getAdapter() {
        listPostAllAdapter = new ListPostAllAdapter(mContext, apiQueue, data);
        return listPostAllAdapter;
    }

    @Override
    protected Class<?> getClazz() {
        // A fixed class that does not depend on the item; the listener's switch chooses the screen
        // per view type.
        return DetailSecondhandActivity.class;
    }

    @Override
    protected List getChildNewData(JSONObject response) {
        // A missing "data" key raises JSONException, which is printed and turned into a null
        // return; other exceptions are not caught here.
        try {
            Post0ListEntity.DataBean dataBean = new Gson().fromJson(response.get("data").toString(), Post0ListEntity.DataBean.class);
            return dataBean.getPublish();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    protected int getRootId() {
        // Returns 0, the same value as Post00ListFragment.
        return  0;
    }
}
