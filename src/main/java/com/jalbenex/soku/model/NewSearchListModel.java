/*
 * Sends one search request for the /news/search.do path on the shared Volley queue and relays the
 * JSON reply or the failure to an IOtherResultCallBack-free IResultCallBack. The class has no
 * state; each call builds a fresh request.
 */
package com.jalbenex.soku.model;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.jalbenex.soku.base.PPApplication;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.network.DataRequest;
import com.jalbenex.soku.network.OnRequest;
import com.jalbenex.soku.util.SortUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class NewSearchListModel  {

    public void netRequest(int id, int modelId, String key, final IResultCallBack callBack) {
        Map<String,String> map = new HashMap<>();
        map.put("pagecount","20");
        map.put("modelid",modelId + "");
        // userid and type are fixed at "0" and page size at 20; no page number is sent, only id,
        // modelid and the search key.
        map.put("userid","0");
        map.put("type","0");
        map.put("id",id + "");
        Map<String,String> map1 = new HashMap<>();
        // The key goes in a separate second map passed to SortUtil.getUrl, apart from the fixed
        // parameters.
        map1.put("key",key);
        String url = SortUtil.getUrl(map,map1);

        RequestQueue mQueue = PPApplication.getInstance().getRequestQueue();

        DataRequest request = new DataRequest("/news/search.do", url, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                callBack.success(response);
            }
        }, new OnRequest() {
            @Override
            public void onMyRequest() {
                callBack.failure();
            }
        });
        request.setTag("111");
        mQueue.add(request);
    }
}
