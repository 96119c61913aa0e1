/*
 * Sends an id with the current user token to /news/agree.do, following the same steps as
 * NewsOtherApproveCancleModel but with a different path and tag. It reports the JSON reply or
 * failure, with requestCode, to an IOtherResultCallBack.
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

public class NewsOtherApproveModel  {
    public void netRequest(int id, final int requestCode, final IOtherResultCallBack callBack) {
        Map<String,String> map = new HashMap<>();
        map.put("token", UserManager.getInstance().getToken());
        map.put("id", "" + id);
        String url = SortUtil.getUrl(map);

        RequestQueue mQueue = PPApplication.getInstance().getRequestQueue();

        DataRequest request = new DataRequest("/news/agree.do", url, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // With a null callBack the request still goes out and the reply is dropped.
                if (callBack != null) {
                    callBack.success(response, requestCode);
                }
            }
        }, new OnRequest() {
            @Override
            public void onMyRequest() {
                if (callBack != null) {
                    callBack.failure(requestCode);
                }
            }
        });
        // Its own tag keeps these separate from the cancel requests, so cancelling one kind leaves
        // the other queued.
        request.setTag("NewsOtherApproveModel");
        mQueue.add(request);
    }
}
