/*
 * Overrides the inherited list request so it always calls the fixed /sk/main/getPublish.do path
 * with the caller's reqId, and passes the raw JSON reply or a failure straight through to the
 * callback.
 */
package com.jalbenex.soku.model;

import com.android.volley.Response;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.network.DataRequest;
import com.jalbenex.soku.network.OnRequest;

import org.json.JSONObject;

public class VFPostBaseListModel extends FPostBaseListModel {

    @Override
    public void netRequest(String requestUrl, final String reqId, final IResultCallBack callBack) {
        DataRequest request = new DataRequest("/sk/main/getPublish.do", reqId, new Response.Listener<JSONObject>() {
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
        // requestUrl only tags the request; the address comes from the fixed path above.
        request.setTag(requestUrl);
        apiQueue.add(request);
    }
}
