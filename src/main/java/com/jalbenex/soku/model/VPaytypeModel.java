/*
 * Offers two payment calls that override PaytypeModel: netCreditRequest sends the caller's query
 * to /sk/seller/payMuch.do, and netAlipayRequest sends it to /sk/seller/aliMuchsend.do. Each wraps
 * the url in a DataRequest whose success listener passes the JSON to IResultCallBack.success,
 * while the OnRequest error hook calls failure(). The request is then tagged with TAG and queued.
 */
package com.jalbenex.soku.model;

import com.android.volley.Response;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.network.DataRequest;
import com.jalbenex.soku.network.OnRequest;

import org.json.JSONObject;

public class VPaytypeModel  extends PaytypeModel{
    @Override
    public void netCreditRequest(String TAG, String url, final IResultCallBack callBack) {
        DataRequest volleyJsonObjectRequest = new DataRequest("/sk/seller/payMuch.do",url, new Response.Listener<JSONObject>() {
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
    public void netAlipayRequest(String TAG, String url, final IResultCallBack callBack) {
        // The url is used as given; the caller decides between this call and netCreditRequest.
        DataRequest volleyJsonObjectRequest = new DataRequest("/sk/seller/aliMuchsend.do",url, new Response.Listener<JSONObject>() {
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
