/*
 * Sends a caller-built query to /sk/user/comment.do and relays the JSON response, or the failure,
 * to the callback. The request carries the caller's tag and runs asynchronously on the inherited
 * apiQueue.
 */
package com.jalbenex.soku.model;

import com.android.volley.Response;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.network.DataRequest;
import com.jalbenex.soku.network.OnRequest;

import org.json.JSONObject;

public class VChatAddCommentModel extends ChatAddCommentModel {

    @Override
    public void netSubmitRequest(String tag, String url, final IResultCallBack callBack) {
        DataRequest dataRequest = new DataRequest("/sk/user/comment.do", url, new Response.Listener<JSONObject>() {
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
