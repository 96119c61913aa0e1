/*
 * Sends the detail-page network calls for DetailRecuritModel by overriding its request methods
 * with DataRequest objects. Each method builds a request from an endpoint path and a parameter
 * string the caller has already built. It attaches two anonymous handlers: a JSON response goes to
 * IResultCallBack.success and a failed request goes to IResultCallBack.failure. The request is
 * then tagged and put on the inherited apiQueue. No state is kept between calls, so every result
 * reaches the caller only through its callback.
 */
package com.jalbenex.soku.model;

import com.android.volley.Response;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.network.DataRequest;
import com.jalbenex.soku.network.OnRequest;

import org.json.JSONObject;

public class VDetailRecuritModel extends DetailRecuritModel {
    /**
     * Loads the main detail content from the text endpoint. param is passed on unchanged, so it
     * must already be a complete parameter string.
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
        // Tagging with the caller's tag lets that caller's pending requests be matched, and
        // cancelled, together by tag.
        request.setTag(tag);
        apiQueue.add(request);
    }

    /**
     * Fetches related entries from the category list endpoint, with the same success and failure
     * routing as the init request.
     */
    @Override
    public void netRelativesRequest(final String tag, String param, final IResultCallBack
            callBack) {
        DataRequest request = new DataRequest("/sk/main/catelist.do", param, new Response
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
     * Posts to the publish status-update endpoint; what it changes is decided entirely by the
     * fields inside param.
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
     * Unlike the other methods, the endpoint is not fixed: the price argument is passed as the
     * request path, so the caller decides which URL is called.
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
