/*
 * Fetches one advert record from /news/adv.do and passes the JSON, or the failure, to an
 * IOtherResultCallBack. The caller's request code goes back with the result, so one callback can
 * tell several requests apart. The Volley queue comes straight from the PPApplication singleton
 * rather than from an inherited field.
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

public class SplashModel {
    public void netRequest(final int requestcode, final IOtherResultCallBack callBack){
        // The query is fixed at modelid 5 and id 1. SortUtil.getUrl turns the map into the string
        // that becomes the second DataRequest argument.
        Map<String,String> map=new HashMap<>();
        map.put("modelid","5");
        map.put("id","1");
        String url= SortUtil.getUrl(map);
        RequestQueue queue= PPApplication.getInstance().getRequestQueue();
        DataRequest jsonRequest=new DataRequest("/news/adv.do", url, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                // requestcode is final so the anonymous listeners can capture it and echo it on
                // both success and failure.
                callBack.success(response,requestcode);
            }
        }, new OnRequest() {
            @Override
            public void onMyRequest() {
                callBack.failure(requestcode);
            }
        });
        jsonRequest.setTag("requestcode");
        queue.add(jsonRequest);
    }
}
