/*
 * Builds paged comment-list requests and sends them on the application's shared Volley queue,
 * reporting back through an IResultCallBack. Each overload fills a string map, turns it into a
 * parameter string with SortUtil.getUrl, wraps that in a DataRequest for a fixed path, and queues
 * it. The JSON reply goes to callBack.success and the OnRequest hook to callBack.failure. The
 * class holds no state, so calls are independent.
 */
package com.jalbenex.soku.model;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.jalbenex.soku.base.PPApplication;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.network.DataRequest;
import com.jalbenex.soku.network.OnRequest;
import com.jalbenex.soku.util.SortUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class NewCommentListModel  {

    public void netRequest(int pageNumber, int id, final IResultCallBack callBack) {
        Map<String,String> map = new HashMap<>();
        map.put("pagenumber",pageNumber + "");
        // Page size is fixed at 20; e.g. pageNumber 2 and id 15 put pagenumber=2, pagecount=20,
        // id=15 in the map.
        map.put("pagecount","20");
        map.put("id",id + "");
        String url = SortUtil.getUrl(map);

        RequestQueue mQueue = PPApplication.getInstance().getRequestQueue();

        DataRequest request = new DataRequest("/news/commentlist.do", url, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // callBack is used without a null check in both overloads, so callers must pass
                // one.
                callBack.success(response);
            }
        }, new OnRequest() {
            @Override
            public void onMyRequest() {
                callBack.failure();
            }
        });
        // Both overloads use the tag "111", so a queue cancelAll("111") also cancels every other
        // request sharing that tag.
        request.setTag("111");
        mQueue.add(request);
    }
    /**
     * Same flow as the first overload, but it adds rootid and targets a different path.
     */
    public void netRequest(int pageNumber, int id, int rootId, final IResultCallBack callBack) {
        Map<String,String> map = new HashMap<>();
        map.put("pagenumber",String.valueOf(pageNumber));
        map.put("pagecount","20");
        map.put("id",String.valueOf(id));
        map.put("rootid",String.valueOf(rootId));
        String url = SortUtil.getUrl(map);

        RequestQueue mQueue = PPApplication.getInstance().getRequestQueue();

        DataRequest request = new DataRequest("/sk/main/commentList.do", url, new Response.Listener<JSONObject>() {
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
        request.setTag("111");
        mQueue.add(request);
    }
}
