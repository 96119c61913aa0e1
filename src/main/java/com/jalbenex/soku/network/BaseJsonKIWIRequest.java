/*
 * Builds a JSON request from a base URL and a path joined as given, with no host added and no
 * body. Its error handler runs the OnRequest callback before showing a toast chosen by error type.
 * The retry policy allows one retry with a 100000 ms first timeout, and the joined URL is logged
 * once the request is set up.
 */
package com.jalbenex.soku.network;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.jalbenex.soku.base.PPApplication;
import com.jalbenex.soku.util.LogUtil;
import com.jalbenex.soku.util.ToastUtil;

import org.json.JSONObject;

public class BaseJsonKIWIRequest extends JsonObjectRequest {

    @Override
    public byte[] getBody() {
        return super.getBody();
    }

    @Override
    public String getBodyContentType() {
        return super.getBodyContentType();
    }

    public BaseJsonKIWIRequest(int method, String url, String appurl, Response.Listener<JSONObject> listener, final OnRequest onRequest) {
        super(method, url + appurl, null, listener, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                volleyError.printStackTrace();
                // Runs before the type checks and is not caught, so if it throws, or onRequest is
                // null, no toast appears.
                onRequest.onMyRequest();
                // Errors of a type not listed here are only printed, with no toast.
                if (volleyError instanceof TimeoutError) {
                    ToastUtil.show(PPApplication.getContext(), "网络不稳定，返回重试");
                } else if (volleyError instanceof NetworkError) {
                    ToastUtil.show(PPApplication.getContext(), "网络不见了，退出重试下");
                } else if (volleyError instanceof NoConnectionError) {
                    ToastUtil.show(PPApplication.getContext(), "网络不见了");
                } else if (volleyError instanceof ParseError) {
                    volleyError.printStackTrace();
                    LogUtil.d("解析异常");
                } else if (volleyError instanceof ServerError) {
                    ToastUtil.show(PPApplication.getContext(), "服务器睡着了，稍后再试");
                }
            }
        });
        setRetryPolicy(new DefaultRetryPolicy(
                100000, 1,
                1f));
        LogUtil.showLog("neturl", url + appurl);
    }

}
