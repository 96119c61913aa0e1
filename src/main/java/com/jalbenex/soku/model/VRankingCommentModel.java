/*
 * Overrides RankingCommentModel with two calls: netInitRequest loads the comment list from
 * /sk/main/commentList.do, and netCommentRequest sends to /sk/user/comment.do. Both take a query
 * string the caller has already built, tag the DataRequest with TAG, add it to apiQueue and report
 * the JSON reply or a failure through IResultCallBack.
 */
package com.jalbenex.soku.model;

import com.android.volley.Response;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.network.DataRequest;
import com.jalbenex.soku.network.OnRequest;

import org.json.JSONObject;

public class VRankingCommentModel extends RankingCommentModel {
    @Override
    public void netInitRequest(String TAG, String url, final IResultCallBack callBack) {
        DataRequest dataRequest = new DataRequest("/sk/main/commentList.do",url, new Response.Listener<JSONObject>() {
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
        // The caller's TAG lets this screen's pending requests be grouped on the queue.
        dataRequest.setTag(TAG);
        apiQueue.add(dataRequest);
    }

    @Override
    public void netCommentRequest(String TAG, String url, final IResultCallBack callBack) {
        DataRequest volleyDataRequest = new DataRequest("/sk/user/comment.do",url,new Response.Listener<JSONObject>() {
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
