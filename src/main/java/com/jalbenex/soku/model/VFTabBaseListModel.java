/*
 * Fills in the inherited list request with the fixed /sk/main/getStore.do path; reqId carries the
 * parameters, and the JSON reply or a failure goes unchanged to the callback.
 */
package com.jalbenex.soku.model;

import com.android.volley.Response;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.network.DataRequest;
import com.jalbenex.soku.network.OnRequest;

import org.json.JSONObject;

public class VFTabBaseListModel extends FTabBaseListModel {

    @Override
    public void netRequest(String requestUrl, final String reqId, final IResultCallBack callBack) {
        DataRequest request = new DataRequest("/sk/main/getStore.do", reqId, new Response.Listener<JSONObject>() {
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
        // requestUrl serves only as the tag, never as the address.
        request.setTag(requestUrl);
        apiQueue.add(request);
    }
}
