/*
 * Fetches one page of items from /news/getstore.do for the current token and passes the JSON page
 * or a failure to the callback. SortUtil.getUrl turns the parameters into a query, and the
 * DataRequest is queued on the application Volley queue, so the callback runs after netRequest has
 * returned.
 */
package com.jalbenex.soku.model;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.jalbenex.soku.base.PPApplication;
import com.jalbenex.soku.interface1.IOtherResultCallBack;
import com.jalbenex.soku.manager.UserManager;
import com.jalbenex.soku.network.DataRequest;
import com.jalbenex.soku.network.OnRequest;
import com.jalbenex.soku.util.SortUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class NewsStoreModel {



    public void netRequest(int pageNumber, final int reqeustcode, final IOtherResultCallBack callBack) {
        Map<String, String> params = new HashMap<>();
        params.put("token", UserManager.getInstance().getToken());
        params.put("pagenumber", pageNumber+"");
        // Page size is fixed at 20 and pageNumber is sent as given with no range check, so page 3
        // asks for pagenumber "3" with pagecount "20".
        params.put("pagecount", "20");

        String url = SortUtil.getUrl(params);
        RequestQueue requestQueue = PPApplication.getInstance().getRequestQueue();
        DataRequest request = new DataRequest("/news/getstore.do", url,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        if (callBack != null) {
                            callBack.success(response, reqeustcode);
                        }
                    }
                }, new OnRequest() {
            @Override
            public void onMyRequest() {
                if (callBack != null) {
                    callBack.failure(reqeustcode);
                }
            }
        });
        request.setTag("111");
        requestQueue.add(request);

    }

}
