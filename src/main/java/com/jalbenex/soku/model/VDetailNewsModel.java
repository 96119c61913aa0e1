/*
 * Implements DetailNewsModel's network calls, each as one tagged DataRequest queued on apiQueue.
 * Loading and refreshing read "/sk/main/text.do", related items come from "/sk/main/catelist.do",
 * comments post to "/sk/user/comment.do", focus uses a caller-given path, and approval and its
 * cancellation use "/sk/user/agree.do" and "/sk/user/agreeCancel.do". Every method passes the JSON
 * to IResultCallBack.success, or calls failure() without the error. No state is kept between
 * calls, so each request stands alone.
 */
package com.jalbenex.soku.model;

import com.android.volley.Response;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.network.DataRequest;
import com.jalbenex.soku.network.OnRequest;

import org.json.JSONObject;

public class VDetailNewsModel extends DetailNewsModel {
    @Override
    public void netInitRequest(String tag, String url, final IResultCallBack callBack) {
        // Same endpoint as netRefreshRequest; only the method name differs.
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
    public void netRelativeRequest(String tag, String url, final IResultCallBack callBack) {
        // Related items come from the list endpoint instead of the text endpoint used for the
        // article itself.
        DataRequest dataRequest = new DataRequest("/sk/main/catelist.do", url, new Response.Listener<JSONObject>() {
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
        // The comment content is carried by the caller's url; only the endpoint is fixed here.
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
    public void netFocusRequeust(String tag, String path, String url, final IResultCallBack callBack) {
        // netFocusRequeust keeps the name declared in DetailNewsModel; its path is the caller's
        // choice.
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
        // Refresh uses the initial load's endpoint, so its reply can go through the same handling.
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
        // Approval and cancellation are separate calls; this class does not track which state the
        // item is in.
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
        // Identical to netApproveRequest apart from the cancellation endpoint.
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
        // The caller's tag lets Volley's cancelAll(tag) drop this request along with others
        // carrying the same tag.
        dataRequest.setTag(tag);
        apiQueue.add(dataRequest);
    }


}
