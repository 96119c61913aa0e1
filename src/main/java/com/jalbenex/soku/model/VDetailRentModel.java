/*
 * Issues the detail-page requests for DetailRentModel: loading the content, calling the
 * status-update endpoint, and making one call to an endpoint the caller chooses. Each override
 * wraps its path and the caller-built parameter string in a DataRequest. A JSON response is sent
 * to success and a request failure to failure on the given IResultCallBack. The request is tagged
 * with the caller's tag and added to the inherited apiQueue.
 */
package com.jalbenex.soku.model;

import com.android.volley.Response;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.network.DataRequest;
import com.jalbenex.soku.network.OnRequest;

import org.json.JSONObject;

public class VDetailRentModel extends DetailRentModel {
    @Override
    public void netInitRequest(final String tag, String param, final IResultCallBack
            callBack) {
        DataRequest request = new DataRequest("/sk/main/text.do", param, new Response
                .Listener<JSONObject>() {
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
        request.setTag(tag);
        apiQueue.add(request);
    }

    /**
     * Sends param unchanged to the status-update endpoint, so the caller must put every field the
     * server needs into it.
     */
    @Override
    public void netContactRequest(final String tag, String param, final IResultCallBack
            callBack) {
        DataRequest request = new DataRequest("/sk/publish/updateStatus.do", param, new
                Response.Listener<JSONObject>() {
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
        request.setTag(tag);
        apiQueue.add(request);
    }

    /**
     * The price argument is used as the request path, so here the endpoint comes from the caller
     * rather than from this class.
     */
    @Override
    public void netFocusRequest(final String tag, String price, String param, final
    IResultCallBack callBack) {
        DataRequest request = new DataRequest(price, param, new
                Response.Listener<JSONObject>() {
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
        request.setTag(tag);
        apiQueue.add(request);
    }
}
