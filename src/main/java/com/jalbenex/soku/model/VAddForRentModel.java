/*
 * Backs a rental posting form with two asynchronous requests. netRequest loads the category list
 * for root id 18 with a signed query. netPostRequest sends a parameter string built by the caller
 * to /sk/publish/pubRent.do. Both create a DataRequest, tag it with the caller's tag, add it to
 * the inherited apiQueue and pass the JSON, or the failure, to the same callback type.
 */
package com.jalbenex.soku.model;

import com.android.volley.Response;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.network.DataRequest;
import com.jalbenex.soku.network.OnRequest;
import com.jalbenex.soku.util.MD5Util;

import org.json.JSONObject;

public class VAddForRentModel extends AddForRentModel {

    public void netRequest(String tag, final IResultCallBack callBack) {
        String subUrl="/sk/main/category.do";
        // The sign input joins id 0, root id 18 and the salt, giving "018" plus the salt. The
        // query must carry the same id and rootid values or the sign will not match them.
        String str="0"+18+ "YOUR_SIGN_SALT";
        String token=MD5Util.MD5(str);
        String url="?rootid="+18+"&id=0&sign="+token;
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
        DataRequest dataRequest=new DataRequest("/sk/publish/pubRent.do", params, new Response.Listener<JSONObject>() {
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
