/*
 * Backs a recruitment posting form. netRequest loads the category list for root id 8 with a signed
 * query. netPostRequest sends the caller's parameter string to /sk/publish/pubJob.do. Each request
 * carries the caller's tag, is added to the inherited apiQueue and reports the JSON response, or
 * the failure, through the callback.
 */
package com.jalbenex.soku.model;

import com.android.volley.Response;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.network.DataRequest;
import com.jalbenex.soku.network.OnRequest;
import com.jalbenex.soku.util.MD5Util;

import org.json.JSONObject;

public class VAddRecuritModel extends AddRecuritModel {

    public void netRequest(String tag, final IResultCallBack callBack) {
        String subUrl="/sk/main/category.do";
        // The sign input is "0" + 8 + salt, which is "08" followed by the salt. It matches id=0
        // and rootid=8 in the query.
        String str="0"+8+ "YOUR_SIGN_SALT";
        String token=MD5Util.MD5(str);
        String url="?rootid="+8+"&id=0&sign="+token;
        DataRequest dataRequest=new DataRequest(subUrl, url, new Response.Listener<JSONObject>() {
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
        dataRequest.setTag(tag);
        apiQueue.add(dataRequest);
    }

    @Override
    public void netPostRequest(String tag, final IResultCallBack callBack,String params) {
        DataRequest dataRequest=new DataRequest("/sk/publish/pubJob.do", params, new Response.Listener<JSONObject>() {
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
        dataRequest.setTag(tag);
        apiQueue.add(dataRequest);
    }
}
