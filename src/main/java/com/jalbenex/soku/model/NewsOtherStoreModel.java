/*
 * Sends a store request for one news item to /news/store.do with the current token and the item
 * id, and reports the JSON reply or a failure to IOtherResultCallBack. SortUtil.getUrl builds the
 * query, and the DataRequest is queued on the shared Volley queue from PPApplication, so the
 * result arrives asynchronously.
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

public class NewsOtherStoreModel {




    /**
     * The same reqeustcode is passed to success and failure. A null callBack means the request is
     * sent but nobody is told the outcome.
     */
    public void netRequest(int id, final int reqeustcode, final IOtherResultCallBack callBack) {
        Map<String, String> params = new HashMap<>();
        params.put("token", UserManager.getInstance().getToken());
        params.put("id", id+"");

        String url = SortUtil.getUrl(params);
        RequestQueue requestQueue = PPApplication.getInstance().getRequestQueue();
        DataRequest request = new DataRequest("/news/store.do", url,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        if (callBack != null) {
                            callBack.success(response, reqeustcode);
                        }
                    }
                }, new OnRequest() {
            @Override
            public void onMyRequest() {
                if (callBack != null) {
                    callBack.failure(reqeustcode);
                }
            }
        });
        request.setTag("111");
        requestQueue.add(request);
    }
}
