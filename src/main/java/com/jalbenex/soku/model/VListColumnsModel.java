/*
 * Requests the feature-column list by sending reqId to the fixed /sk/main/featureColumn.do? path,
 * and passes the JSON reply or a failure unchanged to the callback.
 */
package com.jalbenex.soku.model;

import com.android.volley.Response;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.network.DataRequest;
import com.jalbenex.soku.network.OnRequest;

import org.json.JSONObject;

public class VListColumnsModel extends ListColumnsModel{
    @Override
    public void netRequest(String requestUrl, final String reqId, final IResultCallBack callBack) {
        // Unlike the other paths in these models, this literal already ends in "?".
        DataRequest request = new DataRequest("/sk/main/featureColumn.do?", reqId, new Response.Listener<JSONObject>() {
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
        // requestUrl is just the tag.
        request.setTag(requestUrl);
        apiQueue.add(request);
    }
}
