/*
 * Loads the list shown on the map by sending the caller's parameter string to
 * /sk/main/catelist.do, queued under the caller's tag. The raw JSON reply or a bare failure is
 * passed to the callback, and no state is kept between calls.
 */
package com.jalbenex.soku.model;

import com.android.volley.Response;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.network.DataRequest;
import com.jalbenex.soku.network.OnRequest;

import org.json.JSONObject;

public class VFMapModel extends FMapModel {

    @Override
    public void netRequest(final String tag, String paramStr, final IResultCallBack iResultCalBack) {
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
}
