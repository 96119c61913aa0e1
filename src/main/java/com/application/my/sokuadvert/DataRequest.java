/*
 * Builds a Volley POST whose URL is the current advert server, then path, then flag, and reports
 * any network or parse error through OnRequest.
 */
package com.application.my.sokuadvert;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.jalbenex.soku.network.OnRequest;

import org.json.JSONObject;

/**
 * 广告库的 POST 请求：发到广告服务器（ConfigConstant）的 path + 参数串，失败时回调 onRequest
 */
public class DataRequest extends JsonObjectRequest {
    public DataRequest(String path, String flag, Response.Listener<JSONObject> listener, final OnRequest onRequest) {
        // The JSON body is null, so everything the server receives travels in the URL; the success
        // listener gets the parsed JSONObject.
        super(Method.POST, ConfigConstant.getServiceUrl() + path + flag, null, listener, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                LogUtil.showLog("advert", String.valueOf(error));
                onRequest.onMyRequest();
            }
        });
    }
}
