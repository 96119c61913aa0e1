/*
 * Sends a request to /news/commentclickCancel.do with the user's token and a comment id, and
 * reports the JSON answer or a failure to the caller's callback. netRequest builds the parameter
 * map, has SortUtil.getUrl turn it into the query, and queues a DataRequest on the
 * application-wide Volley queue, so it returns at once and the result arrives later.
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

public class NewsOtherCommentApproveCancleModel  {


    /**
     * reqeustcode is handed back unchanged on success and on failure, so one callback can tell its
     * requests apart. A null callBack drops the result.
     */
    public void netRequest(int id, final int reqeustcode, final IOtherResultCallBack callBack) {
        Map<String, String> params = new HashMap<>();
        params.put("token", UserManager.getInstance().getToken());
        params.put("id", id+"");

        String url = SortUtil.getUrl(params);
        RequestQueue requestQueue = PPApplication.getInstance().getRequestQueue();
        DataRequest request = new DataRequest("/news/commentclickCancel.do", url,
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
