/*
 * Provides the order-detail screen's network calls by overriding OrderDetailModel. netRequest
 * reads an order from /sk/seller/queryOrder.do. cancleRequest and deleteRequest both send to
 * /sk/seller/aliorder.do, so they differ only in the url the caller builds. Each method wraps the
 * query in a DataRequest, tags it with TAG, queues it on apiQueue and reports through
 * IResultCallBack.
 */
package com.jalbenex.soku.model;

import com.android.volley.Response;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.network.DataRequest;
import com.jalbenex.soku.network.OnRequest;

import org.json.JSONObject;

public class VOrderDetailModel extends OrderDetailModel {
    @Override
    public void netRequest(String TAG, String url, final IResultCallBack callBack) {
        DataRequest volleyDataRequest = new DataRequest("/sk/seller/queryOrder.do",url,new Response.Listener<JSONObject>() {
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
        // TAG lets requests from this screen be grouped on the queue.
        volleyDataRequest.setTag(TAG);
        apiQueue.add(volleyDataRequest);

    }
    @Override
    public void cancleRequest(String TAG, String url, final IResultCallBack callBack) {
        // Uses the same endpoint as deleteRequest, so the url passed in is the only thing that
        // sets the two apart.
        DataRequest volleyDataRequest = new DataRequest("/sk/seller/aliorder.do",url,new Response.Listener<JSONObject>() {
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
        volleyDataRequest.setTag(TAG);
        apiQueue.add(volleyDataRequest);

    }
    @Override
    public void deleteRequest(String TAG, String url, final IResultCallBack callBack) {
        // The code is identical to cancleRequest; change both together if the endpoint moves.
        DataRequest volleyDataRequest = new DataRequest("/sk/seller/aliorder.do",url,new Response.Listener<JSONObject>() {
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
        volleyDataRequest.setTag(TAG);
        apiQueue.add(volleyDataRequest);

    }
}
