/*
 * Requests a news text record and its view total from the server and delivers each JSON answer or
 * failure to IOtherResultCallBack. All three methods put the current user id in a parameter map,
 * let SortUtil.getUrl build the query, and queue a DataRequest on the application Volley queue.
 * Each request is tagged with the caller's tag, so Volley's cancelAll(tag) can remove them by that
 * tag.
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

public class NewsVideoModel {


    /**
     * Sends modelid, userid and id to /news/text.do, with no key parameter.
     */
    public void netRequest(String tag,int modelId,int id,final int requestcode,final IOtherResultCallBack callBack) {

        Map<String, String> params = new HashMap<>();
        params.put("modelid", modelId+"");
        params.put("userid", UserManager.getInstance().getUid()+"");
        params.put("id", id+"");

        String url = SortUtil.getUrl(params);
        RequestQueue requestQueue = PPApplication.getInstance().getRequestQueue();
        DataRequest request = new DataRequest("/news/text.do", url,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // callBack is invoked without a null check in every method of this class,
                        // so callers must pass a non-null callback.
                        callBack.success(response,requestcode);
                    }
                }, new OnRequest() {
            @Override
            public void onMyRequest() {
                callBack.failure(requestcode);
            }
        });

        request.setTag(tag);
        requestQueue.add(request);
    }
    /**
     * Same request as the overload above, plus an optional key.
     */
    public void netRequest(String tag,int modelId,String key,int id,final int requestcode,final IOtherResultCallBack callBack) {

        Map<String, String> params = new HashMap<>();
        params.put("modelid", modelId+"");
        params.put("userid", UserManager.getInstance().getUid()+"");
        params.put("id", id+"");
        String url ="";
        // A null or empty key (per TextUtils.isEmpty) leaves key out, making the call identical to
        // the overload without a key. Otherwise key is passed to SortUtil.getUrl as an extra
        // parameter.
        if (!TextUtils.isEmpty(key)){
            Map<String, String> extraParams = new HashMap<>();
            extraParams.put("key", key);
            url = SortUtil.getUrl(params,extraParams);
        }else {
            url = SortUtil.getUrl(params);
        }

        RequestQueue requestQueue = PPApplication.getInstance().getRequestQueue();
        DataRequest request = new DataRequest("/news/text.do", url,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        callBack.success(response,requestcode);
                    }
                }, new OnRequest() {
            @Override
            public void onMyRequest() {
                callBack.failure(requestcode);
            }
        });

        request.setTag(tag);
        requestQueue.add(request);
    }

    /**
     * Asks /news/viewTotal.do about one item. The parameter name is infoId in mixed case, unlike
     * the lowercase names the other requests use.
     */
    public void reqeuestViewCount(String tag,int infoId,final int requestcode,final IOtherResultCallBack callBack) {

        Map<String, String> params = new HashMap<>();
        params.put("infoId", infoId+"");
        params.put("userid", UserManager.getInstance().getUid()+"");

        String url = SortUtil.getUrl(params);
        RequestQueue requestQueue = PPApplication.getInstance().getRequestQueue();
        DataRequest request = new DataRequest("/news/viewTotal.do", url,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        callBack.success(response,requestcode);
                    }
                }, new OnRequest() {
            @Override
            public void onMyRequest() {
                callBack.failure(requestcode);
            }
        });

        request.setTag(tag);
        requestQueue.add(request);
    }




}
