/*
 * Fetches the hot-articles list by sending reqId to the fixed /sk/main/rcmdNews.do path, and
 * relays the JSON reply or a failure to the callback.
 */
package com.jalbenex.soku.model;

import com.android.volley.Response;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.network.DataRequest;
import com.jalbenex.soku.network.OnRequest;

import org.json.JSONObject;

public class VListHotArticlesModel extends ListHotArticlesModel{
    @Override
    public void netRequest(String requestUrl, final String reqId, final IResultCallBack callBack) {
        DataRequest request = new DataRequest("/sk/main/rcmdNews.do", reqId, new Response.Listener<JSONObject>() {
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
        // requestUrl is used only as the tag, not as the address.
        request.setTag(requestUrl);
        apiQueue.add(request);
    }
}
