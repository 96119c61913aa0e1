/*
 * Sends a caller-built parameter string to /sk/main/category.do and passes the JSON, or the
 * failure, to the callback. No sign is computed here, so any rootid, id or sign must already be in
 * params.
 */
package com.jalbenex.soku.model;

import com.android.volley.Response;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.network.DataRequest;
import com.jalbenex.soku.network.OnRequest;

import org.json.JSONObject;

public class VCategoryModel extends CategoryModel {

    @Override
    public void netRequest(String tag, final IResultCallBack callBack, String params) {
        DataRequest dataRequest = new DataRequest("/sk/main/category.do", params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                callBack.success(response);
            }
        }, new OnRequest() {
            @Override
            public void onMyRequest() {
                callBack.failure();
            }
        }
        );
        dataRequest.setTag(tag);
        apiQueue.add(dataRequest);
    }
}
