package com.application.my.sokuadvert;

import com.android.volley.Response;
import com.jalbenex.soku.network.OnRequest;

import org.json.JSONObject;

/**
 * 广告库的 POST 请求：路径前面拼上广告服务器地址（ConfigConstant），其余同应用的 DataRequest
 */
public class DataRequest extends com.jalbenex.soku.network.DataRequest {
    public DataRequest(String path, String flag, Response.Listener<JSONObject> listener, OnRequest onRequest) {
        super(ConfigConstant.getServiceUrl() + path, flag, listener, onRequest);
    }
}
