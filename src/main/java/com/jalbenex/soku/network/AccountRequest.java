/*
 * Builds a POST to the account service from a base URL and a path joined together. Its error
 * handler first runs the caller's OnRequest callback, then picks a toast message by error type.
 * The callback runs inside a try block, so a failing or null callback is only printed and the
 * toast still appears.
 */
package com.jalbenex.soku.network;

import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.jalbenex.soku.base.PPApplication;
import com.jalbenex.soku.util.LogUtil;
import com.jalbenex.soku.util.ToastUtil;

import org.json.JSONObject;

/**
 * 账户中心 POST 请求，失败时先回调 onRequest 再提示错误
 */
public class AccountRequest extends BaseJsonAccountRequest {

    public AccountRequest(String url, String appurl, Response.Listener<JSONObject> listener, final OnRequest onRequest) {
        super(Method.POST, url + appurl, null, listener, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    // Any Exception from the callback is caught here, including a
                    // NullPointerException when onRequest is null, so the error toast below still
                    // runs.
                    onRequest.onMyRequest();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                error.printStackTrace();
                if (error instanceof TimeoutError) {
                    ToastUtil.show(PPApplication.getContext(), "网络不稳定，返回重试下");
                } else if (error instanceof NetworkError) {
                    ToastUtil.show(PPApplication.getContext(), "网络错误");
                } else if (error instanceof NoConnectionError) {
                    ToastUtil.show(PPApplication.getContext(), "网络错误");
                } else if (error instanceof ParseError) {
                    error.printStackTrace();
                    LogUtil.d("解析异常");
                } else if (error instanceof ServerError) {
                    ToastUtil.show(PPApplication.getContext(), "服务器错误");
                }
            }
        });
    }

}
