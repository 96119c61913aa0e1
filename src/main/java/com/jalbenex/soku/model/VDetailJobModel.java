/*
 * Implements DetailJobModel's three network calls with DataRequest: an initial load from
 * "/sk/main/text.do", a contact call to "/sk/publish/updateStatus.do" and a focus call to a
 * caller-given path. Each method tags its request with the caller's tag and queues it on apiQueue.
 * IResultCallBack receives the JSON on success and a bare failure() otherwise.
 */
package com.jalbenex.soku.model;

import com.android.volley.Response;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.network.DataRequest;
import com.jalbenex.soku.network.OnRequest;

import org.json.JSONObject;

public class VDetailJobModel extends DetailJobModel {
    @Override
    public void netInitRequest(String tag, String url, final IResultCallBack callBack) {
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
        // Contact is recorded through the status-update endpoint, as in the other detail models.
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
        // The path is taken as given, so one method serves every focus endpoint.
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
        // The caller's tag lets these requests be cancelled as a group through Volley's
        // cancelAll(tag).
        dataRequest.setTag(tag);
        apiQueue.add(dataRequest);
    }
}
