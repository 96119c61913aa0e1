/*
 * Sends feedback by passing reqId to the fixed /sk/user/feedback.do path and relaying the JSON
 * reply or a failure to the callback; nothing is parsed or checked here.
 */
package com.jalbenex.soku.model;

import com.android.volley.Response;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.network.DataRequest;
import com.jalbenex.soku.network.OnRequest;

import org.json.JSONObject;

public class VFeedbackNewsModel extends FeedbackNewsModel{
    @Override
    public void netSubmitRequest(String requestUrl, final String reqId, final IResultCallBack callBack) {
        DataRequest request = new DataRequest("/sk/user/feedback.do", reqId, new Response.Listener<JSONObject>() {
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
        // requestUrl is used only as the tag, not as the destination.
        request.setTag(requestUrl);
        apiQueue.add(request);
    }
}
