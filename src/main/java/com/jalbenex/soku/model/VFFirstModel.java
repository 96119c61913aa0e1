/*
 * Issues four independent first-page requests: recommendations from /news/rcmd.do, further news
 * pages from /news/newslist.do, categories from /sk/main/category.do and shops from
 * /sk/main/shop.do. None depends on another, so callers may fire them in any order. Each queues
 * one DataRequest tagged with the caller's tag and returns the raw JSON or a bare failure to its
 * callback.
 */
package com.jalbenex.soku.model;

import com.android.volley.Response;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.network.DataRequest;
import com.jalbenex.soku.network.OnRequest;

import org.json.JSONObject;

public class VFFirstModel extends FFirstModel {

    @Override
    public void netRecommandRequest(final String tag, String paramStr, final IResultCallBack iResultCalBack) {
        // The parameter string is passed through as given; nothing is added here.
        DataRequest request = new DataRequest("/news/rcmd.do", paramStr, new Response.Listener<JSONObject>() {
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

    @Override
    public void netNewsMoreRequest(final String tag, String paramstr, final IResultCallBack iResultCalBack) {
        // Paging lives entirely in paramstr; this method keeps no page counter, so the caller must
        // change it between calls.
        DataRequest request = new DataRequest("/news/newslist.do", paramstr, new Response.Listener<JSONObject>() {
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

    /**
     * 分类
     */
    @Override
    public void netRequest(final String tag, final IResultCallBack iResultCalBack, String param) {
        // Unlike the others, this override takes the callback before the parameter string, so
        // arguments must be passed in that order.
        DataRequest request = new DataRequest("/sk/main/category.do", param, new Response.Listener<JSONObject>() {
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

    /**
     * 热门导购
     */
    @Override
    public void netGuideRequest(final String tag, String paramStr, final IResultCallBack iResultCalBack) {
        // The reply is neither filtered nor cached here, so each call hits the server again.
        DataRequest request = new DataRequest("/sk/main/shop.do", paramStr, new Response.Listener<JSONObject>() {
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

        // Requests carry the caller's tag, so several of them can share one tag on the queue.
        request.setTag(tag);
        apiQueue.add(request);
    }
}
