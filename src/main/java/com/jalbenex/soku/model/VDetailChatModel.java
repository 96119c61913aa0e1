/*
 * Implements DetailChatModel's network calls, each as one tagged DataRequest queued on apiQueue.
 * Loading and refreshing both fetch "/sk/main/text.do"; commenting posts to "/sk/user/comment.do";
 * contact goes to "/sk/publish/updateStatus.do"; focus uses a caller-given path; and approving and
 * withdrawing approval use "/sk/user/agree.do" and "/sk/user/agreeCancel.do". Every method passes
 * the JSON reply to IResultCallBack.success, or calls failure() with no detail. None of them keeps
 * state, so calls may be made in any order and run independently.
 */
package com.jalbenex.soku.model;

import com.android.volley.Response;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.network.DataRequest;
import com.jalbenex.soku.network.OnRequest;

import org.json.JSONObject;

public class VDetailChatModel extends DetailChatModel {
    @Override
    public void netInitRequets(String tag, String url, final IResultCallBack callBack) {
        // Same endpoint as netRefreshRequest; the two differ only by method name, so callers may
        // route the reply differently.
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
        // What is posted is entirely in the caller's url; this method only fixes the endpoint.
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
    public void netContactRequest(String tag, String url, final IResultCallBack callBack) {
        // Contact is sent to the status-update endpoint.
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
        // The path is the caller's choice, so this method can reach any focus endpoint it is
        // given.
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
    public void netApproveRequest(String tag, String url, final IResultCallBack callBack) {
        // Approval and its cancellation are separate endpoints; this class does not track which
        // one applies, so the caller must pick netApproveRequest or netDisapproveRequest.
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
        // Withdraws an approval through "/sk/user/agreeCancel.do"; apart from the endpoint it is
        // built exactly like netApproveRequest.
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

    @Override
    public void netRefreshRequest(String tag, String url, final IResultCallBack callBack) {
        // Refresh reloads from the same endpoint as the initial load, so a refreshed reply has the
        // same shape as the first one.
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
}
