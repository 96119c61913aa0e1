/*
 * Fetches the order list from /sk/seller/queryOrderList.do using the caller's params, queued under
 * the caller's tag. The raw JSON reply or a bare failure goes to the callback; no parsing or
 * paging state is kept, so each page must be requested with its own params.
 */
package com.jalbenex.soku.model;

import com.android.volley.Response;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.network.DataRequest;
import com.jalbenex.soku.network.OnRequest;

import org.json.JSONObject;

public class VFOrderBaseListModel extends FOrderBaseListModel {
    @Override
    public void netRequest(final String tag, String params, final IResultCallBack callBack) {
        DataRequest request = new DataRequest("/sk/seller/queryOrderList.do", params, new Response.Listener<JSONObject>() {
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
