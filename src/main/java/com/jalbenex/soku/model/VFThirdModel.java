/*
 * Implements the third-page model's two calls, one to /sk/main/life.do and one to
 * /sk/main/category.do, the same endpoints VFSecondModel uses. Each builds one request, tags it
 * with requestUrl and queues it. The JSON reply is left unparsed for the callback, and a failure
 * calls callBack.failure().
 */
package com.jalbenex.soku.model;

import com.android.volley.Response;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.network.DataRequest;
import com.jalbenex.soku.network.OnRequest;

import org.json.JSONObject;

public class VFThirdModel extends FThirdModel{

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
        request.setTag(requestUrl);
        apiQueue.add(request);
    }

    /**
     * The argument order differs from netRecommandRequest: the callback is second and reqId is
     * last.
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
        // The tag is requestUrl, while the endpoint stays fixed.
        request.setTag(requestUrl);
        apiQueue.add(request);
    }
}
