/*
 * Implements DetailEventModel's network calls as tagged DataRequests queued on apiQueue. Loading
 * and refreshing both read "/sk/main/text.do", commenting uses "/sk/user/comment.do", focus uses a
 * caller-given path, and approval and its cancellation use "/sk/user/agree.do" and
 * "/sk/user/agreeCancel.do". Each method reports the JSON through IResultCallBack.success, or
 * calls failure() without the error. No state is shared between calls, so replies may arrive in
 * any order relative to the order of sending.
 */
package com.jalbenex.soku.model;

import com.android.volley.Response;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.network.DataRequest;
import com.jalbenex.soku.network.OnRequest;

import org.json.JSONObject;

public class VDetailEventModel extends DetailEventModel {
    @Override
    public void netInitRequest(String tag, String url, final IResultCallBack callBack) {
        // Hits the same endpoint as netRefreshRequest.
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
    public void netCommentRequest(String tag, String url, final IResultCallBack callBack) {
        // The comment content travels in the caller's url; only the endpoint is fixed here.
        DataRequest dataRequest = new DataRequest("/sk/user/comment.do", url, new Response.Listener<JSONObject>() {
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
        // Any focus endpoint the caller names is used as given.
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
    public void netRefreshRequest(String tag, String url, final IResultCallBack callBack) {
        // Refresh repeats the initial load's endpoint, so its reply can be handled the same way.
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
    public void netApproveRequest(String tag, String url, final IResultCallBack callBack) {
        // Approval and cancellation are two separate calls; this class keeps no record of the
        // current approval state.
        DataRequest dataRequest = new DataRequest("/sk/user/agree.do", url, new Response.Listener<JSONObject>() {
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
    public void netDisapproveRequest(String tag, String url, final IResultCallBack callBack) {
        // Cancelling approval differs from netApproveRequest only in its endpoint.
        DataRequest dataRequest = new DataRequest("/sk/user/agreeCancel.do", url, new Response.Listener<JSONObject>() {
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
