/*
 * Provides FDetailShopModel's requests: bonus data from /sk/main/bonus.do, a category list from
 * /sk/main/catelist.do, and a request to a caller-chosen path. Each builds a DataRequest from a
 * prepared parameter string, tags it with the caller's tag and adds it to the inherited apiQueue.
 * Success hands over the raw JSON; failure calls failure() with no details.
 */
package com.jalbenex.soku.model;

import com.android.volley.Response;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.network.DataRequest;
import com.jalbenex.soku.network.OnRequest;

import org.json.JSONObject;

public class VFDetailShopModel extends FDetailShopModel {

    @Override
    public void netDiscountRequest(final String tag, String paramStr, final IResultCallBack callBack) {
        // The JSON is passed on untouched for the caller to parse.
        DataRequest request = new DataRequest("/sk/main/bonus.do", paramStr, new Response.Listener<JSONObject>() {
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

    @Override
    public void netCateListRequest(final String tag, String paramStr, final IResultCallBack callBack) {
        DataRequest request = new DataRequest("/sk/main/catelist.do", paramStr, new Response.Listener<JSONObject>() {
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

    @Override
    public void netFocusRequest(final String tag, String type, String paramStr, final IResultCallBack callBack) {
        // type is the request path itself; whatever value is given reaches DataRequest unchanged.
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
        request.setTag(tag);
        apiQueue.add(request);
    }
}
