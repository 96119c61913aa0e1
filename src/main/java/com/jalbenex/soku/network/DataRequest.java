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
     * Posts to url+path with no body. A reply with "info" of -1 calls onRequest and toasts its
     * "errMessage" instead of reaching listener. Any other info value goes to listener.
     */
    public DataRequest(String url, final String path, final Response.Listener<JSONObject> listener,final OnRequest onRequest){
        super(Method.POST, url+path,
                null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject arg0) {
                // A reply without an integer "info" throws here and is only printed, so neither
                // listener nor onRequest runs.
                try {
                    int info=arg0.getInt("info");
                    if(info==-1){
                        // onRequest runs before errMessage is read, so a -1 reply lacking
                        // errMessage still triggers onRequest but shows no toast.
                        onRequest.onMyRequest();
                        ToastUtil.show(PPApplication.getContext(), arg0.getString("errMessage"));
                    }else {
                        listener.onResponse(arg0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError arg0) {
                arg0.printStackTrace();
                // onRequest runs first for every error type. An exception it throws is printed so
                // the toast below still shows.
                try {
                    onRequest.onMyRequest();
                } catch (Exception e){
                    e.printStackTrace();
                }
                // Timeout, network and server errors get a toast. A ParseError is only logged, and
                // other VolleyError types show nothing.
                if (arg0 instanceof TimeoutError) {
                    ToastUtil.show(PPApplication.getContext(),"网络不稳定，返回重试下");
                }else if(arg0 instanceof NetworkError){
                    ToastUtil.show(PPApplication.getContext(),"网络错误");
                }else if(arg0 instanceof NoConnectionError){
                    ToastUtil.show(PPApplication.getContext(),"网络错误");
                }else if(arg0 instanceof ParseError){
                    arg0.printStackTrace();
                    LogUtil.d("解析异常");
                }else if(arg0 instanceof ServerError){
                    ToastUtil.show(PPApplication.getContext(),"服务器错误");
                }
            }
        }
        );
    }

    /**
     * Posts body to url as given. Every successful reply goes straight to listener without an
     * "info" check.
     */
    public DataRequest(String url, JSONObject body, Response.Listener<JSONObject> listener,final OnRequest onRequest) {
        super(Method.POST, url, body, listener, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError arg0) {
                try {
                    onRequest.onMyRequest();
                } catch (Exception e){
                    e.printStackTrace();
                }
                arg0.printStackTrace();
                if (arg0 instanceof TimeoutError) {
                    ToastUtil.show(PPApplication.getContext(),"网络不稳定，返回重试下");
                }else if(arg0 instanceof NetworkError){
                    ToastUtil.show(PPApplication.getContext(),"网络错误");
                }else if(arg0 instanceof NoConnectionError){
                    ToastUtil.show(PPApplication.getContext(),"网络错误");
                }else if(arg0 instanceof ParseError){
                    arg0.printStackTrace();
                    LogUtil.d("解析异常");
                }else if(arg0 instanceof ServerError){
                    ToastUtil.show(PPApplication.getContext(),"服务器错误");
                }
            }
        });
    }
}
