/*
 * Implements DetailAutomobileModel's network calls with DataRequest: loading the detail text from
 * "/sk/main/text.do", a focus call to whatever path the caller passes, and a contact call to
 * "/sk/publish/updateStatus.do". Each method builds the request, tags it with the caller's tag and
 * queues it on apiQueue. The IResultCallBack receives the JSON on success and a bare failure()
 * otherwise.
 */
package com.jalbenex.soku.model;

import com.android.volley.Response;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.network.DataRequest;
import com.jalbenex.soku.network.OnRequest;

import org.json.JSONObject;

public class VDetailAutomobileModel extends DetailAutomobileModel {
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
    public void netFocusRequest(String tag, String path, String url, final IResultCallBack callBack) {
        // The endpoint comes from the caller, so this one method serves any focus path; nothing
        // here checks which path is passed.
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
    public void netContactRequest(String tag, String url, final IResultCallBack callBack) {
        // Contact goes to the status-update endpoint rather than a dedicated contact path.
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
}
