/*
 * Base list adapter that concrete adapters extend. It takes the application's shared Volley queue
 * at construction and holds item-click and polish-click listeners for subclasses to call. It
 * reports one-off user events to "/sk/user/action.do" and styles a row's polish button for the
 * enabled, already-polished and deleted states. Its own data methods describe an empty list, so
 * each subclass must override getCount, getItem, getItemId and getView.
 */
package com.jalbenex.soku.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.jalbenex.soku.R;
import com.jalbenex.soku.interface1.OnPolishClickListener;
import com.jalbenex.soku.interface1.OnPostItemClickListener;
import com.jalbenex.soku.network.DataRequest;
import com.jalbenex.soku.network.OnRequest;
import com.jalbenex.soku.util.SortUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class PPBaseAdapter extends BaseAdapter {
    public RequestQueue apiQueue;
    public OnPostItemClickListener onPostItemClickListener;
    public OnPolishClickListener onPolishClickListener;

    public PPBaseAdapter() {
        apiQueue = PPApplication.getInstance().getRequestQueue();
    }

    public OnPostItemClickListener getOnPostItemClickListener() {
        return onPostItemClickListener;
    }

    public void setOnPostItemClickListener(OnPostItemClickListener onPostItemClickListener) {
        this.onPostItemClickListener = onPostItemClickListener;
    }

    public OnPolishClickListener getOnPolishClickListener() {
        return onPolishClickListener;
    }

    public void setOnPolishClickListener(OnPolishClickListener onPolishClickListener) {
        this.onPolishClickListener = onPolishClickListener;
    }

    @Override
    public int getCount() {
        // Returning 0 with a null getView means an unmodified instance shows no rows; subclasses
        // supply the real data.
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return null;
    }

    /**
     * Empty hook for subclasses to mark an item polished after a polish action succeeds.
     */
    public void setItemPolished(int id) {

    }

    /**
     * Unlike the activity's version, this sends fixed zeros for rootid, id, endtime and pre_action
     * and the current epoch seconds as starttime. It uses the queue passed in, and every request
     * shares one fixed tag whatever the subclass.
     */
    public void userEventTrack(int action, RequestQueue apiQueue) {
        Map<String, String> map = new HashMap<>();
        map.put("rootid", "0");
        map.put("id", "0");
        map.put("starttime", System.currentTimeMillis() / 1000 + "");
        map.put("endtime", "0");
        map.put("action", action + "");
        map.put("pre_action", "0");
        String url = SortUtil.getUrl(map);
        DataRequest request = new DataRequest("/sk/user/action.do", url, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
            }
        }, new OnRequest() {
            @Override
            public void onMyRequest() {
            }
        });

        request.setTag("ListCommentRankingUser");
        apiQueue.add(request);
    }

    public void userEventTrack(int action) {
        userEventTrack(action, PPApplication.getInstance().getRequestQueue());
    }

    /**
     * Both states end by making the polish row visible. true shows the on style with a
     * tap-to-polish label, and false shows the off style with an already-polished-today label.
     */
    public void setCanPolish(Context mContext, boolean isCanPolish, TextView tvPolish, LinearLayout llPolish) {

        if (isCanPolish) {
            tvPolish.setTextAppearance(mContext, R.style.polish_btn_on);
            tvPolish.setText("点击擦亮");
            tvPolish.setBackgroundResource(R.drawable.round_corner_polish);
        } else {
            tvPolish.setTextAppearance(mContext, R.style.polish_btn_off);
            tvPolish.setText("今日已擦亮");
            tvPolish.setBackgroundResource(R.drawable.round_corner_polish_off);
        }
        llPolish.setVisibility(View.VISIBLE);

    }

    /**
     * Reuses the polish button's off style and background so a deleted post reads as disabled,
     * with a deleted label.
     */
    public void setDelete(Context mContext, TextView tvPolish, LinearLayout llPolish) {
        tvPolish.setTextAppearance(mContext, R.style.polish_btn_off);
        tvPolish.setText("已删除");
        tvPolish.setBackgroundResource(R.drawable.round_corner_polish_off);
        llPolish.setVisibility(View.VISIBLE);
    }

}
