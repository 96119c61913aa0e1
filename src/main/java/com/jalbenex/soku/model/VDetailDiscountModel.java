/*
 * Implements DetailDiscountModel's two network calls: a focus request to a caller-given path and
 * an initial load from "/sk/main/text.do". Each is a DataRequest tagged with the caller's tag and
 * queued on apiQueue, and IResultCallBack receives the JSON on success or a bare failure()
 * otherwise.
 */
package com.jalbenex.soku.model;

import com.android.volley.Response;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.network.DataRequest;
import com.jalbenex.soku.network.OnRequest;

import org.json.JSONObject;

public class VDetailDiscountModel extends DetailDiscountModel {
    @Override
    public void netFocusRequest(String tag, String path, String url, final IResultCallBack callBack) {
        // The caller supplies the endpoint path, so the same code serves any focus endpoint.
        DataRequest dataRequest = new DataRequest(path, url, new Response.Listener<JSONObject>() {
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
        dataRequest.setTag(tag);
        apiQueue.add(dataRequest);
    }

    @Override
    public void netInitRequest(String tag, String url, final IResultCallBack callBack) {
        // The initial load uses the same text endpoint as the other detail models.
        DataRequest dataRequest = new DataRequest("/sk/main/text.do", url, new Response.Listener<JSONObject>() {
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
        // Tagging with the caller's tag lets Volley's cancelAll(tag) drop this request together
        // with others from the same screen.
        dataRequest.setTag(tag);
        apiQueue.add(dataRequest);
    }

}
