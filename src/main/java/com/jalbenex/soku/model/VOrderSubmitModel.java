/*
 * Supports order submission with two calls that override OrderSubmitModel. netAddrRequest loads
 * the user's address list through AddrListAccountRequest, built from UserManager's token and uid.
 * netOrderRequest sends the caller's query to /sk/seller/createMuch.do. Both pass the JSON reply
 * or a failure to IResultCallBack, tag the request with TAG and add it to apiQueue.
 */
package com.jalbenex.soku.model;

import com.android.volley.Response;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.manager.UserManager;
import com.jalbenex.soku.network.AddrListAccountRequest;
import com.jalbenex.soku.network.DataRequest;
import com.jalbenex.soku.network.OnRequest;

import org.json.JSONObject;

public class VOrderSubmitModel extends OrderSubmitModel {
    @Override
    public void netAddrRequest(String TAG, final IResultCallBack callBack) {
        // No url is needed here: the request is built from the stored token and uid with 0 as its
        // third argument, the same values VSettingsAddrListModel uses.
        AddrListAccountRequest volleyJsonObjectRequest = new AddrListAccountRequest(UserManager.getInstance().getToken(),UserManager.getInstance().getUid(),0,new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                callBack.success(jsonObject);
            }
        }, new OnRequest() {
            @Override
            public void onMyRequest() {
                callBack.failure();
            }
        });
        volleyJsonObjectRequest.setTag(TAG);
        apiQueue.add(volleyJsonObjectRequest);
    }

    @Override
    public void netOrderRequest(String TAG, String url, final IResultCallBack callBack) {
        DataRequest volleyJsonObjectRequest = new DataRequest("/sk/seller/createMuch.do",url, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                callBack.success(jsonObject);
            }
        }, new OnRequest() {
            @Override
            public void onMyRequest() {
                callBack.failure();
            }
        });
        volleyJsonObjectRequest.setTag(TAG);
        apiQueue.add(volleyJsonObjectRequest);
    }
}
