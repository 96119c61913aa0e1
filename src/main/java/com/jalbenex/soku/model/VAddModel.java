/*
 * General posting model. The category root id is passed in on each call, and the submit path is
 * given once through the constructor. netRequest fetches the signed category list for any root.
 * netPostRequest sends caller-built parameters to the stored path. Both tag the request, add it to
 * the inherited apiQueue and pass the JSON, or the failure, to the callback.
 */
package com.jalbenex.soku.model;

import com.android.volley.Response;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.network.DataRequest;
import com.jalbenex.soku.network.OnRequest;
import com.jalbenex.soku.util.MD5Util;

import org.json.JSONObject;

public class VAddModel extends AddModel {
    /**
     * Endpoint path used by netPostRequest. Only the one-argument constructor sets it; the
     * no-argument constructor leaves it null.
     */
    String protocal;
    public VAddModel(){}
    public VAddModel(String protocal){
        this.protocal=protocal;
    }

    @Override
    public void netRequest(String tag, final IResultCallBack callBack,final int rootId) {
        String subUrl="/sk/main/category.do";
        // sign is the MD5 of "0" + root id + salt
        String str="0"+rootId+ "YOUR_SIGN_SALT";
        String token=MD5Util.MD5(str);
        // Example: rootId 8 gives ?rootid=8&id=0&sign=MD5("08" + salt). The rootid and id in the
        // query must equal the values that were signed.
        String url="?rootid="+rootId+"&id=0&sign="+token;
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

    public void netPostRequest(String tag, final IResultCallBack callBack,String params) {
        // The path comes from protocal, so each instance posts to whichever endpoint it was built
        // with. params is passed through without any signing.
        DataRequest dataRequest=new DataRequest(protocal, params, new Response.Listener<JSONObject>() {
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
