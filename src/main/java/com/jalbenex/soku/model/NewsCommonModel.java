/*
 * Sends a request to /news/text.do carrying modelid, the current user id, id and a key, and relays
 * the JSON reply or failure to an IOtherResultCallBack along with requestCode. Unlike
 * NewPicsModel, it always builds the second map, even when key is null or empty.
 */
package com.jalbenex.soku.model;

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

public class NewsCommonModel  {

    public void netRequest(final String tag, int modelId, String key, int id, final int requestCode, final IOtherResultCallBack callBack) {
        Map<String,String> map = new HashMap<>();
        map.put("modelid",modelId + "");
        map.put("userid", UserManager.getInstance().getUid() + "");
        map.put("id",id + "");
        Map<String,String> map1 = new HashMap<>();
        map1.put("key",key);
        String url = SortUtil.getUrl(map,map1);

        RequestQueue mQueue = PPApplication.getInstance().getRequestQueue();

        DataRequest request = new DataRequest("/news/text.do", url, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // callBack is not null-checked here, so callers must pass one.
                callBack.success(response,requestCode);
            }
        }, new OnRequest() {
            @Override
            public void onMyRequest() {
                callBack.failure(requestCode);
            }
        });
        // The caller's tag allows cancelling just these requests through the queue.
        request.setTag(tag);
        mQueue.add(request);
    }
}
