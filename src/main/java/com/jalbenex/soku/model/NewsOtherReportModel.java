/*
 * Files a report against a news item by sending the item id and the report text to /news/report.do
 * over the application Volley queue, then forwards the JSON answer or a failure to the callback.
 * No token is added, so the query carries only id and the report text.
 */
package com.jalbenex.soku.model;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.jalbenex.soku.base.PPApplication;
import com.jalbenex.soku.interface1.IOtherResultCallBack;
import com.jalbenex.soku.network.DataRequest;
import com.jalbenex.soku.network.OnRequest;
import com.jalbenex.soku.util.SortUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class NewsOtherReportModel {




    public void netRequest(int id, int type,String content, final int reqeustcode, final IOtherResultCallBack callBack) {
        Map<String, String> params = new HashMap<>();
        params.put("id", id + "");

        Map<String, String> extraParams = new HashMap<>();
        // type and content are joined with no separator, so type 2 with content "spam" is sent as
        // "2spam". A null content would be sent as "2null".
        extraParams.put("context", type +content);

        String url = SortUtil.getUrl(params,extraParams);
        RequestQueue requestQueue = PPApplication.getInstance().getRequestQueue();
        DataRequest request = new DataRequest("/news/report.do", url,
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
