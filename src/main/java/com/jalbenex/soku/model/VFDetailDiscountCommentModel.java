/*
 * Supplies the two network calls of FDetailDiscountCommentModel: loading text content from
 * /sk/main/text.do and posting a comment to /sk/user/comment.do. Each takes an already built
 * parameter string, tags the request with the caller's tag and queues it. It then forwards either
 * the JSON reply or a bare failure to the callback.
 */
package com.jalbenex.soku.model;

import com.android.volley.Response;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.network.DataRequest;
import com.jalbenex.soku.network.OnRequest;

import org.json.JSONObject;

public class VFDetailDiscountCommentModel extends FDetailDiscountCommentModel {

    @Override
    public void netInitRequest(final String tag, String paramStr, final IResultCallBack iResultCalBack) {
        DataRequest request = new DataRequest("/sk/main/text.do", paramStr, new Response.Listener<JSONObject>() {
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
        // The caller's tag marks this request on the shared queue so the caller can find it again
        // later.
        request.setTag(tag);
        apiQueue.add(request);
    }

    @Override
    public void netCommnentRequest(final String tag, String paramStr, final IResultCallBack iResultCalBack) {
        // Nothing is added to paramStr here, so the comment content and every other field must
        // already be in it.
        DataRequest request = new DataRequest("/sk/user/comment.do", paramStr, new Response.Listener<JSONObject>() {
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
