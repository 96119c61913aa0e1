/*
 * Sends requests to the /news/text.do path through the shared Volley queue and reports results via
 * IOtherResultCallBack, together with the caller's requestCode so one callback can serve several
 * requests. Both overloads put modelid, the current user id from UserManager and id into a map,
 * pass it to SortUtil.getUrl and tag the request with the caller's tag. They differ only in the
 * optional error text.
 */
package com.jalbenex.soku.model;

import android.text.TextUtils;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.jalbenex.soku.base.PPApplication;
import com.jalbenex.soku.interface1.IOtherResultCallBack;
import com.jalbenex.soku.manager.UserManager;
import com.jalbenex.soku.network.DataRequest;
import com.jalbenex.soku.network.OnRequest;
import com.jalbenex.soku.util.SortUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class NewPicsModel  {

    public void netRequest(final String tag, int modelId, String error, int id, final int requestCode, final IOtherResultCallBack callBack) {
        Map<String,String> map = new HashMap<>();
        map.put("modelid",modelId + "");
        // The uid is read when the request is built, so a later login change does not alter a
        // request already queued.
        map.put("userid",UserManager.getInstance().getUid() + "");
        map.put("id",id + "");
        String url = "";
        // TextUtils.isEmpty is true for both null and "", so in either case no second map is built
        // and the call matches the five-argument overload; otherwise error travels under "key" in
        // a second map.
        if (!TextUtils.isEmpty(error)){
            Map<String,String> mapText = new HashMap<>();
            mapText.put("key",error);
            url = SortUtil.getUrl(map, mapText);
        }else {
            url = SortUtil.getUrl(map);
        }

        RequestQueue mQueue = PPApplication.getInstance().getRequestQueue();

        DataRequest request = new DataRequest("/news/text.do", url, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                callBack.success(response,requestCode);
            }
        }, new OnRequest() {
            @Override
            public void onMyRequest() {
                callBack.failure(requestCode);
            }
        });
        request.setTag(tag);
        mQueue.add(request);
    }
    public void netRequest(final String tag, int modelId, int id, final int requestCode, final IOtherResultCallBack callBack) {
        Map<String,String> map = new HashMap<>();
        map.put("modelid",modelId + "");
        map.put("userid",UserManager.getInstance().getUid() + "");
        map.put("id",id + "");
        String url = SortUtil.getUrl(map);

        RequestQueue mQueue = PPApplication.getInstance().getRequestQueue();

        DataRequest request = new DataRequest("/news/text.do", url, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                callBack.success(response,requestCode);
            }
        }, new OnRequest() {
            @Override
            public void onMyRequest() {
                callBack.failure(requestCode);
            }
        });
        request.setTag(tag);
        mQueue.add(request);
    }
}
