/*
 * Implements ListCategoryModel's two calls: netRequest reads from /sk/main/catelist.do and
 * sortRequest reads from /sk/main/category.do. Each wraps reqId in a DataRequest, tags it with
 * requestUrl and queues it. Replies reach the callback as unparsed JSON, and failures reach it
 * through callBack.failure().
 */
package com.jalbenex.soku.model;

import com.android.volley.Response;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.network.DataRequest;
import com.jalbenex.soku.network.OnRequest;

import org.json.JSONObject;

public class VListCategoryModel extends ListCategoryModel{
    /**
     * The callback precedes reqId here, while sortRequest takes reqId first.
     */
    @Override
    public void netRequest(String requestUrl, final IResultCallBack callBack, final String reqId) {
        DataRequest request = new DataRequest("/sk/main/catelist.do", reqId, new Response.Listener<JSONObject>() {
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
     * Apart from the path and the argument order, this matches netRequest.
     */
    @Override
    public void sortRequest(String requestUrl, final String reqId, final IResultCallBack callBack) {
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
