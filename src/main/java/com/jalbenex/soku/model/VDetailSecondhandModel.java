/*
 * Overrides three request methods of DetailSecondhandModel: a content load, a status update, and a
 * call to an endpoint the caller chooses. Each one creates a DataRequest from a path and a ready
 * parameter string. Its anonymous handlers forward either the JSON reply or a failure signal to
 * the supplied IResultCallBack. The request carries the caller's tag and is queued on the
 * inherited apiQueue.
 */
package com.jalbenex.soku.model;

import com.android.volley.Response;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.network.DataRequest;
import com.jalbenex.soku.network.OnRequest;

import org.json.JSONObject;

public class VDetailSecondhandModel extends DetailSecondhandModel {
    /**
     * Fetches the detail text; success receives the raw JSONObject without any parsing here.
     */
    @Override
    public void netInitRequets(final String tag, String param, final IResultCallBack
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
     * The contact call goes to the status-update endpoint; the parameters decide which status is
     * changed.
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
     * The endpoint is the price argument itself, not a fixed path, so the same method can reach
     * whatever URL the caller passes.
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
