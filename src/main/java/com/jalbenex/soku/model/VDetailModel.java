/*
 * Implements DetailModel's network calls with DataRequest: an initial load from
 * "/sk/main/text.do", a contact call to "/sk/publish/updateStatus.do" and a focus call to a path
 * the caller provides. Each request is tagged with the caller's tag and queued on apiQueue. The
 * IResultCallBack receives the JSON reply on success, or failure() with no error detail.
 */
package com.jalbenex.soku.model;

import com.android.volley.Response;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.network.DataRequest;
import com.jalbenex.soku.network.OnRequest;

import org.json.JSONObject;

public class VDetailModel extends DetailModel {
    @Override
    public void netInitRequets(String tag, String url, final IResultCallBack callBack) {
        // Loads the detail text from the shared endpoint; the url passed in completes the request.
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
        dataRequest.setTag(tag);
        apiQueue.add(dataRequest);
    }

    @Override
    public void netContactRequest(String tag, String url, final IResultCallBack callBack) {
        // The contact action goes to the status-update endpoint.
        DataRequest dataRequest = new DataRequest("/sk/publish/updateStatus.do", url, new Response.Listener<JSONObject>() {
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
    public void netFocusRequest(String tag, String path, String url, final IResultCallBack callBack) {
        // The endpoint is whatever the caller passes, so following and any related focus action
        // can share this method.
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
}
