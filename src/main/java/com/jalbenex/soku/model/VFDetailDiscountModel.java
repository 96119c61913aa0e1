/*
 * Implements FDetailDiscountModel's requests: detail text from /sk/main/text.do, a related list
 * from /sk/main/catelist.do, and a request to a path the caller passes as type. Each method builds
 * one DataRequest from a ready parameter string, tags it with the caller's tag and adds it to the
 * inherited apiQueue. Replies go to success; the OnRequest hook reports failure without details.
 */
package com.jalbenex.soku.model;

import com.android.volley.Response;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.network.DataRequest;
import com.jalbenex.soku.network.OnRequest;

import org.json.JSONObject;

public class VFDetailDiscountModel extends FDetailDiscountModel {


    @Override
    public void netInitReqeust(final String tag, String paramStr, final IResultCallBack iResultCalBack) {
        DataRequest request = new DataRequest("/sk/main/text.do", paramStr, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                iResultCalBack.success(response);
            }
        }, new OnRequest() {
            @Override
            public void onMyRequest() {
                iResultCalBack.failure();
            }
        });
        request.setTag(tag);
        apiQueue.add(request);
    }

    @Override
    public void netRelativesRequest(final String tag, String paramStr, final IResultCallBack iResultCalBack) {
        // This uses the same catelist endpoint as the map and shop models, so only the caller's
        // parameters decide which list comes back.
        DataRequest request = new DataRequest("/sk/main/catelist.do", paramStr, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                iResultCalBack.success(response);
            }
        }, new OnRequest() {
            @Override
            public void onMyRequest() {
                iResultCalBack.failure();
            }
        });
        request.setTag(tag);
        apiQueue.add(request);
    }

    @Override
    public void netFocusRequest(final String tag, String type, String paramStr, final IResultCallBack callBack) {
        // type is used directly as the request path, so it must be an endpoint path like the ones
        // above, not a label.
        DataRequest request = new DataRequest(type, paramStr, new Response.Listener<JSONObject>() {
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
        // The JSON is passed on unparsed; the caller interprets it.
        request.setTag(tag);
        apiQueue.add(request);
    }
}
