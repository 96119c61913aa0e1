/*
 * Base class for requests whose response arrives as a raw string, built from a base URL and a path
 * joined as given. Both constructors print the error and show a toast picked by error type, with
 * no toast for parse errors. The first also runs the caller's OnRequest callback before that. Each
 * sets one retry with a 100000 ms first timeout.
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
import com.android.volley.toolbox.StringRequest;
import com.jalbenex.soku.base.PPApplication;
import com.jalbenex.soku.util.ToastUtil;

public class BaseStringRequest extends StringRequest {

    public BaseStringRequest(int method, String url, String appurl, Response.Listener<String> listener, final OnRequest onRequest) {
        super(method, url + appurl, listener, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // The callback comes first and is not caught, so a null onRequest or an exception
                // from it skips the printing and the toast.
                onRequest.onMyRequest();
                volleyError.printStackTrace();
                if (volleyError instanceof TimeoutError) {
                    ToastUtil.show(PPApplication.getContext(), "网络不稳定，返回重试");
                } else if (volleyError instanceof NetworkError) {
                    ToastUtil.show(PPApplication.getContext(), "网络不稳定，退出重试下");
                } else if (volleyError instanceof NoConnectionError) {
                    ToastUtil.show(PPApplication.getContext(), "网络连接失败");
                } else if (volleyError instanceof ParseError) {
                    // A parse failure only prints the stack trace again. Unlike the JSON bases,
                    // nothing is logged and no toast is shown.
                    volleyError.printStackTrace();
                } else if (volleyError instanceof ServerError) {
                    ToastUtil.show(PPApplication.getContext(), "服务器睡着了，稍后再试");
                }
            }
        });
        // Volley's backoff adds timeout times multiplier to the timeout on each retry, so the one
        // retry here gets 100000 + 100000 = 200000 ms.
        setRetryPolicy(new DefaultRetryPolicy(
                100000, 1,
                1f));
    }

    /**
     * Same error handling as above without a callback; the success listener is the only hook the
     * caller gets.
     */
    public BaseStringRequest(int method, String url, String appurl, Response.Listener<String> listener) {
        super(method, url + appurl, listener, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                volleyError.printStackTrace();
                if (volleyError instanceof TimeoutError) {
                    ToastUtil.show(PPApplication.getContext(), "网络不稳定，返回重试");
                } else if (volleyError instanceof NetworkError) {
                    ToastUtil.show(PPApplication.getContext(), "网络不稳定，退出重试下");
                } else if (volleyError instanceof NoConnectionError) {
                    ToastUtil.show(PPApplication.getContext(), "网络连接失败");
                } else if (volleyError instanceof ParseError) {
                    volleyError.printStackTrace();
                } else if (volleyError instanceof ServerError) {
                    ToastUtil.show(PPApplication.getContext(), "服务器睡着了，稍后再试");
                }
            }
        });
        setRetryPolicy(new DefaultRetryPolicy(
                100000, 1,
                1f));
    }

}
