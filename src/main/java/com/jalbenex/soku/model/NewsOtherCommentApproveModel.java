/*
 * Sends a request to /news/commentclick.do carrying the current token and one comment id, and
 * passes the server's JSON or a failure to IOtherResultCallBack. The query string is built by
 * SortUtil.getUrl, and the DataRequest is added to the shared Volley queue from PPApplication, so
 * the answer comes back asynchronously through the listener.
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

public class NewsOtherCommentApproveModel {


    /**
     * Both outcomes echo reqeustcode back to the caller. When callBack is null the request is
     * still sent but its answer is ignored.
     */
    public void netRequest(int id, final int reqeustcode, final IOtherResultCallBack callBack) {
        Map<String, String> params = new HashMap<>();
        params.put("token", UserManager.getInstance().getToken());
        params.put("id", id+"");

        String url = SortUtil.getUrl(params);
        RequestQueue requestQueue = PPApplication.getInstance().getRequestQueue();
        DataRequest request = new DataRequest("/news/commentclick.do", url,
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
