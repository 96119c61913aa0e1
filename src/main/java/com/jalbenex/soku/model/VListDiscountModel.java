/*
 * Implements ListDiscountModel's two calls: netInitRequest loads from /sk/main/catelist.do and
 * netSortRequest loads from /sk/main/category.do. Both take reqId before the callback and tag the
 * request with requestUrl. Each relays the JSON reply or a failure untouched.
 */
package com.jalbenex.soku.model;

import com.android.volley.Response;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.network.DataRequest;
import com.jalbenex.soku.network.OnRequest;

import org.json.JSONObject;

public class VListDiscountModel extends ListDiscountModel{
    @Override
    public void netSortRequest(String requestUrl, final String reqId, final IResultCallBack callBack) {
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
        // The tag comes from requestUrl, but the request targets the path above.
        request.setTag(requestUrl);
        apiQueue.add(request);
    }

    /**
     * This shares its path with VListCategoryModel.netRequest and VListFoodModel.netInitRequest;
     * only the reqId the caller builds tells them apart.
     */
    @Override
    public void netInitRequest(String requestUrl, final String reqId, final IResultCallBack callBack) {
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
}
