/*
 * Wraps Volley request creation so callers handle one callback: a JSON response goes to success,
 * and the failure hook goes to failure. Each request is tagged and added to the application-wide
 * queue.
 */
package com.jalbenex.soku.network;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.jalbenex.soku.base.PPApplication;
import com.jalbenex.soku.interface1.IResultCallBack;

import org.json.JSONObject;

public abstract class BaseDataRequest {

    /**
     * Read once when the instance is constructed, so PPApplication must be initialised before any
     * subclass is created.
     */
    RequestQueue apiQueue = PPApplication.getInstance().getRequestQueue();

    public void dataRequest(String url, Object tag, String params, final IResultCallBack callBack) {
        DataRequest request = new DataRequest(url, params, new Response.Listener<JSONObject>() {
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

        // Tagging lets callers cancel all requests that share this tag through the queue.
        request.setTag(tag);
        apiQueue.add(request);
    }

}
