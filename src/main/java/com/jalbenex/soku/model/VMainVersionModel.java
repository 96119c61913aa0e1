/*
 * Sends the version-check request with an empty parameter map run through SortUtil.getUrl, and
 * reports the outcome through the caller's IResultCallBack. The parsed JSON reply goes to success,
 * and the OnRequest error hook goes to failure.
 */
package com.jalbenex.soku.model;

import com.android.volley.Response;
import com.jalbenex.soku.base.Constant;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.network.DataRequest;
import com.jalbenex.soku.network.OnRequest;
import com.jalbenex.soku.util.SortUtil;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * 版本检测（REQUEST_VERSION）：取服务器上的最新版本信息，回复的 data 为 AppVersionEntity
 */
public class VMainVersionModel extends MainModel {

    @Override
    public void netRequest(String tag, final IResultCallBack callBack) {
        DataRequest request = new DataRequest(Constant.REQUEST_VERSION, SortUtil.getUrl(new HashMap<String, String>()), new Response.Listener<JSONObject>() {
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
        // The request is only sent once it is added to apiQueue; the tag is what a later
        // cancel-by-tag on that queue would match.
        request.setTag(tag);
        apiQueue.add(request);
    }
}
