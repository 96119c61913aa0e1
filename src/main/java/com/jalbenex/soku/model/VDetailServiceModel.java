/*
 * Supplies the network side of DetailServiceModel's detail screen with three overrides, each
 * following the same steps. Each one builds a DataRequest for a path and the caller's parameter
 * string, and routes a JSON reply to IResultCallBack.success and a failure to
 * IResultCallBack.failure. It then tags the request with the caller's tag and adds it to the
 * inherited apiQueue. Results arrive only through the callback.
 */
package com.jalbenex.soku.model;

import com.android.volley.Response;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.network.DataRequest;
import com.jalbenex.soku.network.OnRequest;

import org.json.JSONObject;

public class VDetailServiceModel extends DetailServiceModel {
    /**
     * Requests the detail text endpoint with param exactly as given.
     */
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
     * Calls the status-update endpoint; the caller's callback sees either the server's JSON reply
     * or a bare failure.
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
     * The price argument serves as the request path, so the caller picks the endpoint for this
     * request.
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
