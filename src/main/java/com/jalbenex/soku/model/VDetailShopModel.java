/*
 * Overrides two requests of DetailShopModel: loading the detail text and a call to an endpoint the
 * caller chooses. Each request is built as a DataRequest whose handlers forward the JSON reply or
 * a failure to IResultCallBack. It is tagged with the caller's tag and added to the inherited
 * apiQueue.
 */
package com.jalbenex.soku.model;

import com.android.volley.Response;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.network.DataRequest;
import com.jalbenex.soku.network.OnRequest;

import org.json.JSONObject;

public class VDetailShopModel extends DetailShopModel {
    /**
     * Fetches the detail text with the caller's parameter string passed through unchanged.
     */
    @Override
    public void netInitReqeust(final String tag, String param, final IResultCallBack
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
     * The path argument is named price, so the caller supplies the endpoint here rather than a
     * fixed one.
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
