/*
 * Backs a job-application posting form. netRequest loads the category list for root id 20 with a
 * signed query. netPostRequest sends the caller's parameter string to /sk/publish/pubApply.do.
 * Both requests are tagged, queued on the inherited apiQueue and report the JSON response, or the
 * failure, through the caller's callback.
 */
package com.jalbenex.soku.model;

import com.android.volley.Response;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.network.DataRequest;
import com.jalbenex.soku.network.OnRequest;
import com.jalbenex.soku.util.MD5Util;

import org.json.JSONObject;

public class VAddJobModel extends AddJobModel {

    public void netRequest(String tag, final IResultCallBack callBack) {
        String subUrl="/sk/main/category.do";
        // The sign input is "0" + 20 + salt, which is "020" followed by the salt. It matches id=0
        // and rootid=20 in the query built on the next line.
        String str="0"+20+ "YOUR_SIGN_SALT";
        String token=MD5Util.MD5(str);
        String url="?rootid="+20+"&id=0&sign="+token;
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
        DataRequest dataRequest=new DataRequest("/sk/publish/pubApply.do", params, new Response.Listener<JSONObject>() {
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
