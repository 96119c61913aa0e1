/*
 * Loads the signed category list for a caller-chosen root id from /sk/main/category.do. The tagged
 * request is queued on the inherited apiQueue, and the JSON or the failure goes to the callback.
 */
package com.jalbenex.soku.model;

import com.android.volley.Response;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.network.DataRequest;
import com.jalbenex.soku.network.OnRequest;
import com.jalbenex.soku.util.MD5Util;

import org.json.JSONObject;

public class VAddSpotModel extends AddSpotModel {

    @Override
    public void netTypeRequest(String tag, final IResultCallBack callBack, int rootId) {
        String subUrl="/sk/main/category.do";
        String str="0"+rootId+ "YOUR_SIGN_SALT";
        String token=MD5Util.MD5(str);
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
}
