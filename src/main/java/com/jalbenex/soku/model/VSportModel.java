/*
 * Queues a DataRequest for /sk/user/addActv.do using a query the caller has already built, unlike
 * the other sport models, which add token and userid themselves. The JSON reply or the error
 * reaches IOtherResultCallBack with requestCode unchanged, so the caller can tell which request
 * finished.
 */
package com.jalbenex.soku.model;

import com.android.volley.Response;
import com.jalbenex.soku.interface1.IOtherResultCallBack;
import com.jalbenex.soku.network.DataRequest;
import com.jalbenex.soku.network.OnRequest;

import org.json.JSONObject;

public class VSportModel extends BaseModel {

    public void netRequest(String url, final int requestCode, final IOtherResultCallBack callBack) {
        DataRequest dataRequest = new DataRequest("/sk/user/addActv.do", url, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                callBack.success(jsonObject,requestCode);
            }
        }, new OnRequest() {
            @Override
            public void onMyRequest() {
                callBack.failure(requestCode);

            }
        });
        dataRequest.setTag("");
        apiQueue.add(dataRequest);
    }


}
