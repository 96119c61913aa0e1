/*
 * Builds POST requests that expect JSON replies and route both server replies and transport
 * failures to caller callbacks. The first constructor wraps the caller's listener: a reply whose
 * "info" field is -1 counts as a failure, so it calls onRequest.onMyRequest and toasts the reply's
 * errMessage, while any other reply goes to the listener. Both constructors install the same error
 * listener, which first calls onRequest.onMyRequest and then picks a toast or a log line from the
 * Volley error type.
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
 * 网络下载数据 用的Volley POST请求
 */
public class DataRequest extends BaseJsonDataRequest {
    /**
     * The path is appended to url with no separator, so url ending in "/api" and path "/list.do"
     * give ".../api/list.do"; the JSON body is null.
     */
    public DataRequest(String url, final String path, final Response.Listener<JSONObject> listener,final OnRequest onRequest){
        super(Method.POST, url+path,
                null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // getInt throws when "info" is missing or not an int, and the catch below only
                    // prints it, so neither callback runs for such a reply.
                    int info=response.getInt("info");
                    if(info==-1){
                        // onMyRequest runs before the toast and shares its try block, so if it
                        // throws the errMessage toast is skipped.
                        onRequest.onMyRequest();
                        ToastUtil.show(PPApplication.getContext(), response.getString("errMessage"));
                    }else {
                        listener.onResponse(response);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                // This has its own try block so an exception from onMyRequest cannot stop the
                // toast chosen below.
                try {
                    onRequest.onMyRequest();
                } catch (Exception e){
                    e.printStackTrace();
                }
                // Only the first matching type is handled; a ParseError is only logged, and error
                // types not listed show nothing.
                if (error instanceof TimeoutError) {
                    ToastUtil.show(PPApplication.getContext(),"网络不稳定，返回重试下");
                }else if(error instanceof NetworkError){
                    ToastUtil.show(PPApplication.getContext(),"网络错误");
                }else if(error instanceof NoConnectionError){
                    ToastUtil.show(PPApplication.getContext(),"网络错误");
                }else if(error instanceof ParseError){
                    error.printStackTrace();
                    LogUtil.d("解析异常");
                }else if(error instanceof ServerError){
                    ToastUtil.show(PPApplication.getContext(),"服务器错误");
                }
            }
        }
        );
    }

    /**
     * Here the caller's listener is passed through unwrapped, so replies with "info" -1 reach it
     * without the check the first constructor makes.
     */
    public DataRequest(String url, JSONObject body, Response.Listener<JSONObject> listener,final OnRequest onRequest) {
        super(Method.POST, url, body, listener, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    onRequest.onMyRequest();
                } catch (Exception e){
                    e.printStackTrace();
                }
                error.printStackTrace();
                if (error instanceof TimeoutError) {
                    ToastUtil.show(PPApplication.getContext(),"网络不稳定，返回重试下");
                }else if(error instanceof NetworkError){
                    ToastUtil.show(PPApplication.getContext(),"网络错误");
                }else if(error instanceof NoConnectionError){
                    ToastUtil.show(PPApplication.getContext(),"网络错误");
                }else if(error instanceof ParseError){
                    error.printStackTrace();
                    LogUtil.d("解析异常");
                }else if(error instanceof ServerError){
                    ToastUtil.show(PPApplication.getContext(),"服务器错误");
                }
            }
        });
    }
}
