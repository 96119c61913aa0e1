/*
 * Overrides the content load and the status-update call of DetailSpotModel with DataRequest
 * objects. Each request forwards the JSON reply to IResultCallBack.success and a failed request to
 * IResultCallBack.failure. It is tagged with the caller's tag so it can be matched later, and
 * added to the inherited apiQueue.
 */
package com.jalbenex.soku.model;

import com.android.volley.Response;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.network.DataRequest;
import com.jalbenex.soku.network.OnRequest;

import org.json.JSONObject;

public class VDetailSpotModel extends DetailSpotModel {
    /**
     * Loads the detail text from the fixed text endpoint with param unchanged.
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
        request.setTag(tag);
        apiQueue.add(request);
    }

    /**
     * Calls the status-update endpoint; which record and status change is carried in param.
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
}
