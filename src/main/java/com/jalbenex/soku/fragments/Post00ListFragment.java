/*
 * Shows a mixed list of posts of several kinds: the rows are drawn by ListPostAllAdapter, and
 * getChildNewData takes them from the getPublish list under the response's "data" object. init
 * sets status to 0 and installs a click listener, then calls super.init(). The listener asks the
 * adapter stored by getAdapter for each row's view type, so getAdapter must have run before any
 * tap arrives. A tap on an item with a positive id opens the detail screen matching its view type,
 * passes the id and the post's root id, and records event 120049.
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

public class Post00ListFragment extends PostBaseListFragment {   //本地同城

    /**
     * Held so the click listener can read the tapped row's view type; it stays null until
     * getAdapter has been called.
     */
    private ListPostAllAdapter listPostAllAdapter;

    @Override
    void init() {
        status = 0;
        onItemClickListener = new OnPostItemClickListener() {
            @Override
            public void onItemClick(int pos, long id) {
                // A tap on an item whose id is zero or negative does nothing: no screen opens and
                // no event is tracked.
                if (id > 0) {
                    // pick the detail screen from the item's view type
                    Class clazz;
                    // The view type is shifted up by one before matching, so type 0 opens
                    // DetailRentActivity and type 9 opens DetailSportActivity; type 8 (case 9) and
                    // any type outside 0 to 9 fall to DetailSpotActivity.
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
                    // The cast requires the entry at pos to be a PublishBean, the element type
                    // getChildNewData returns; any other type throws ClassCastException.
                    Post0ListEntity.DataBean.PublishBean bean = (Post0ListEntity.DataBean.PublishBean) data.get(pos);
                    Intent intent = new Intent(mContext, clazz);
                    intent.putExtra("id", (int) id);
                    intent.putExtra("rootid", bean.getROOT_ID());
                    // Utils.getMyIntent receives the same code 120049 that userEventTrack records
                    // on the next line.
                    startActivity(Utils.getMyIntent(intent, 120049));
                    userEventTrack(120049);
                }
            }
        };
        // Called last, so the listener and status are already assigned when the parent's init
        // runs.
        super.init();
    }

    @Override
    protected PPBaseAdapter getAdapter() {
        listPostAllAdapter = new ListPostAllAdapter(mContext, apiQueue, data);
        return listPostAllAdapter;
    }

    @Override
    protected Class<?> getClazz() {
        // Always the same class whatever item is tapped; per-item navigation is done by the
        // listener's switch instead.
        return DetailSecondhandActivity.class;
    }

    @Override
    protected List getChildNewData(JSONObject response) {
        // Only JSONException is caught, thrown by get when the response lacks a "data" key, and
        // the method then returns null; Gson's unchecked exceptions propagate.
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
        // Same value 0 that Post0ListFragment returns.
        return  0;
    }
}
