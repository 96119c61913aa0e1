/*
 * Backs the notification screen with two overrides of NotificationModel: netLoadDataRequest
 * fetches notices from /sk/main/notify.do, and netSetReadRequest calls /sk/main/read.do. Each
 * wraps the caller's query string in a DataRequest, sends the JSON reply to
 * IResultCallBack.success and any error to failure(), tags the request with TAG and adds it to the
 * inherited apiQueue.
 */
package com.jalbenex.soku.model;

import com.android.volley.Response;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.network.DataRequest;
import com.jalbenex.soku.network.OnRequest;

import org.json.JSONObject;

public class VNotificationModel extends NotificationModel {
    @Override
    public void netLoadDataRequest(String TAG, String url, final IResultCallBack callBack) {
        DataRequest volleyDataRequest = new DataRequest("/sk/main/notify.do",url,new Response.Listener<JSONObject>() {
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
    public void netSetReadRequest(String TAG, String url, final IResultCallBack callBack) {
        // This call is tagged the same way as netLoadDataRequest, so both calls from one screen
        // fall under the same TAG.
        DataRequest volleyDataRequest = new DataRequest("/sk/main/read.do",url,new Response.Listener<JSONObject>() {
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
