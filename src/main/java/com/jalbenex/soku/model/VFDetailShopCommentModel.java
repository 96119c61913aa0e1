/*
 * Provides FDetailShopCommentModel's requests: text content from /sk/main/text.do and comment
 * posting to /sk/user/comment.do. Both queue one tagged DataRequest built from the caller's
 * parameter string. They pass the JSON reply or a bare failure to the callback; nothing is retried
 * or parsed here.
 */
package com.jalbenex.soku.model;

import com.android.volley.Response;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.network.DataRequest;
import com.jalbenex.soku.network.OnRequest;

import org.json.JSONObject;

public class VFDetailShopCommentModel extends FDetailShopCommentModel {


    @Override
    public void netInitRequest(final String tag, String paramStr, final IResultCallBack callBack) {
        DataRequest request = new DataRequest("/sk/main/text.do", paramStr, new Response.Listener<JSONObject>() {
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

    @Override
    public void netCommentRequest(final String tag, String paramStr, final IResultCallBack callBack) {
        // Same endpoint as the discount comment model; only the parameters the caller supplies
        // tell the two apart.
        DataRequest request = new DataRequest("/sk/user/comment.do", paramStr, new Response.Listener<JSONObject>() {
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
