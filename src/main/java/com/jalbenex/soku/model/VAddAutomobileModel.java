/*
 * Loads the category list for root id 4 from /sk/main/category.do and hands the JSON, or the
 * failure, to the callback. The query is signed with an MD5 of the id, the root id and a salt
 * string. The request is tagged and added to the inherited apiQueue, so it runs asynchronously and
 * the callback fires later.
 */
package com.jalbenex.soku.model;

import com.android.volley.Response;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.network.DataRequest;
import com.jalbenex.soku.network.OnRequest;
import com.jalbenex.soku.util.MD5Util;

import org.json.JSONObject;

public class VAddAutomobileModel extends AddAutomobileModel {
    /**
     * Root category id. It appears both in the signed string and in the rootid query parameter, so
     * changing it changes both.
     */
    public static final int ROOT_ID=4;
    private final int REQUEST_BRAND=219;

    @Override
    public void netBrandRequesst(String tag, final IResultCallBack callBack) {
        String subUrl="/sk/main/category.do";
        // The sign input is the id, then the root id, then the salt. Here "0" + 4 gives "04"
        // followed by the salt, which matches id=0 and rootid=4 in the query.
        String str="0"+ROOT_ID+ "YOUR_SIGN_SALT";
        String token=MD5Util.MD5(str);
        String url="?rootid="+ROOT_ID+"&id=0&sign="+token;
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
        // A Volley tag lets every request that shares it be cancelled together through
        // RequestQueue.cancelAll.
        dataRequest.setTag(tag);
        apiQueue.add(dataRequest);
    }

    @Override
    public void netRequest(String tag, IResultCallBack callBack) {

    }
}
