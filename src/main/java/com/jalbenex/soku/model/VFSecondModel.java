/*
 * Supplies the two network calls the second-page model inherits: a fetch from /sk/main/life.do and
 * a fetch from /sk/main/category.do. Both build one DataRequest from the caller's reqId, tag it
 * with requestUrl and queue it. The raw JSON reply or a failure goes to the callback, and the two
 * calls differ only in path and argument order.
 */
package com.jalbenex.soku.model;

import com.android.volley.Response;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.network.DataRequest;
import com.jalbenex.soku.network.OnRequest;

import org.json.JSONObject;

public class VFSecondModel extends FSecondModel{

    @Override
    public void netRecommandRequest(String requestUrl, final String reqId, final IResultCallBack callBack) {
        DataRequest request = new DataRequest("/sk/main/life.do", reqId, new Response.Listener<JSONObject>() {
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
        // Only the tag uses requestUrl; the path stays fixed.
        request.setTag(requestUrl);
        apiQueue.add(request);
    }

    /**
     * Here the callback comes before reqId, the reverse of netRecommandRequest, as the overridden
     * signature requires.
     */
    @Override
    public void netRequest(String requestUrl, final IResultCallBack callBack, final String reqId) {
        DataRequest request = new DataRequest("/sk/main/category.do", reqId, new Response.Listener<JSONObject>() {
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
        request.setTag(requestUrl);
        apiQueue.add(request);
    }
}
