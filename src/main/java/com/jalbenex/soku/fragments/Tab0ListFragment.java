/*
 * List tab with root id 0 that mixes item kinds. ListAllAdapter renders ListFocusLife0Entity beans
 * parsed from the response's data field, and a tap picks the detail activity from the adapter's
 * view type for that row. The adapter is kept in allAdapter when getAdapter is called, so the
 * click listener can query view types. init installs the listener before the base init runs, and
 * each bean also yields a FocusEntity from its ID, ROOT_ID and SHARE_ID.
 */
package com.jalbenex.soku.fragments;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.google.gson.Gson;
import com.jalbenex.soku.activity.DetailAutomobileActivity;
import com.jalbenex.soku.activity.DetailChatActivity;
import com.jalbenex.soku.activity.DetailEventActivity;
import com.jalbenex.soku.activity.DetailForRentActivity;
import com.jalbenex.soku.activity.DetailJobActivity;
import com.jalbenex.soku.activity.DetailRecuritActivity;
import com.jalbenex.soku.activity.DetailRentActivity;
import com.jalbenex.soku.activity.DetailSecondhandActivity;
import com.jalbenex.soku.activity.DetailServiceActivity;
import com.jalbenex.soku.activity.DetailShopActivity;
import com.jalbenex.soku.activity.DetailSportActivity;
import com.jalbenex.soku.adapter.ListAllAdapter;
import com.jalbenex.soku.entity.FocusEntity;
import com.jalbenex.soku.entity.ListFocusLife0Entity;
import com.jalbenex.soku.util.Utils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Tab0ListFragment extends TabBaseListFragment {
    @Override
    protected int getRoodId() {
        return 0;
    }

    private ListAllAdapter allAdapter;

    @Override
    void init() {
        onItemClickListener = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Class clazz;
                // The list position is one ahead of the data index: tapping position 3 reads item
                // 2 for both the view type and the bean.
                int index = position - 1;
                int itemtype = allAdapter.getItemViewType(index);

                // View types are shifted by one to match the case labels. Type 0 opens
                // DetailShopActivity, type 6 opens DetailRecuritActivity and type 10 opens
                // DetailSportActivity; any type outside 0 to 10 falls back to DetailShopActivity.
                switch (itemtype + 1) {
                    case 1:
                        clazz = DetailShopActivity.class;
                        break;
                    case 2:
                        clazz = DetailEventActivity.class;
                        break;
                    case 3:
                        clazz = DetailSecondhandActivity.class;
                        break;
                    case 4:
                        clazz = DetailAutomobileActivity.class;
                        break;
                    case 5:
                        clazz = DetailRentActivity.class;
                        break;
                    case 6:
                        clazz = DetailForRentActivity.class;
                        break;
                    case 7:
                        clazz = DetailRecuritActivity.class;
                        break;
                    case 8:
                        clazz = DetailJobActivity.class;
                        break;
                    case 9:
                        clazz = DetailServiceActivity.class;
                        break;
                    case 10:
                        clazz = DetailChatActivity.class;
                        break;
                    case 11:
                        clazz = DetailSportActivity.class;
                        break;
                    default:
                        clazz = DetailShopActivity.class;
                        break;
                }

                // The cast requires data to hold only the beans getChildNewData returns. The
                // detail screen gets the row id as "id" and the bean's ROOT_ID as "rootid".
                int rootid = ((ListFocusLife0Entity.DataBeanX.DataBean) data.get(index)).getROOT_ID();
                Intent intent = new Intent(mContext, clazz);
                intent.putExtra("id", (int) id);
                intent.putExtra("rootid", rootid);
                startActivity(Utils.getMyIntent(intent, 120087));
            }
        };
        super.init();
    }

    @Override
    protected String getMyTag() {
        // Class.toString gives a tag such as "class com.jalbenex.soku.fragments.Tab0ListFragment".
        return getClass().toString();
    }


    @Override
    protected BaseAdapter getAdapter() {
        // The adapter is kept in a field because the click listener reads view types from it.
        allAdapter = new ListAllAdapter(mContext, apiQueue, data, "main");
        return allAdapter;
    }


    @Override
    protected FocusEntity getChildNewFocusEntity(Object obj) {
        ListFocusLife0Entity.DataBeanX.DataBean bean = (ListFocusLife0Entity.DataBeanX.DataBean) obj;
        return new FocusEntity(bean.getID(), bean.getROOT_ID(), bean.getSHARE_ID());
    }


    @Override
    protected List getChildNewData(JSONObject response) {
        try {
            // Only the data field is parsed; when the response has no data key, JSONObject.get
            // throws and null is returned instead of a list.
            ListFocusLife0Entity.DataBeanX tempentity = new Gson().fromJson(response.get("data").toString(), ListFocusLife0Entity.DataBeanX.class);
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

}
