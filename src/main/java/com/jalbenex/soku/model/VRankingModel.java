/*
 * Overrides RankingModel.netRequest to send the caller's query in a DataRequest to
 * /sk/main/catelist.do, tag it with TAG and queue it on apiQueue, passing the JSON reply or an
 * error to IResultCallBack.
 */
package com.jalbenex.soku.model;

import com.android.volley.Response;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.network.DataRequest;
import com.jalbenex.soku.network.OnRequest;

import org.json.JSONObject;

public class VRankingModel extends RankingModel {
    @Override
    public void netRequest(String TAG, String url, final IResultCallBack callBack) {
        DataRequest dataRequest = new DataRequest("/sk/main/catelist.do",url, new Response.Listener<JSONObject>() {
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
        dataRequest.setTag(TAG);
        apiQueue.add(dataRequest);
    }
}
