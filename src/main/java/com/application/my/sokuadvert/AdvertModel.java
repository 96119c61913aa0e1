/*
 * Fetches ad data for a location and hands the JSON reply to an AdvertDataLitener along with the
 * caller's request code, so one listener can tell several requests apart. The parameters become a
 * query string via SortUtil.getUrl, and a DataRequest to "/ad/engine/find/" is queued on the
 * shared Volley queue, so the call returns at once and success or failure arrives later.
 */
package com.application.my.sokuadvert;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.jalbenex.soku.base.PPApplication;
import com.jalbenex.soku.network.OnRequest;
import com.jalbenex.soku.util.SortUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 广告请求
 */

public class AdvertModel {
    /**
     * 广告数据
     * @param context 上下文
     * @param locationCode 广告位置标记
     * @param channelId 非全局广告的设置标志
     * @param mark 广告标志
     * @param requestcode 请求码
     * @param callBack 回调
     */
    public void netRequest(Context context,int locationCode,int channelId, String mark, final int requestcode,
               final AdvertDataLitener callBack) {
        Map<String, String> maps = new HashMap<>();
        maps.put("mark",mark);
        maps.put("locationCode",locationCode+"");
        // channelId is sent only when mark contains "nf" or "nsc" and is ignored otherwise; mark
        // must not be null, as contains would throw a NullPointerException.
        if(mark.contains("nf")||mark.contains("nsc"))
        maps.put("channelId",channelId+"");
        String flag = SortUtil.getUrl(maps);
        RequestQueue mainRequestQueue = PPApplication.getInstance().getRequestQueue();
        DataRequest request = new DataRequest("/ad/engine/find/", flag,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        callBack.success(response,requestcode);
                    }
                }, new OnRequest() {
            @Override
            public void onMyRequest() {
                callBack.failure(requestcode);
            }
        });
        request.setTag("requestcode");
        mainRequestQueue.add(request);

    }

    /**
     * 请求广告数据，使用默认位置标记
     * @param context 上下文
     * @param mark 广告标志
     * @param requestcode 请求码
     * @param callBack 回调
     */
    public void netRequest(Context context, String mark, final int requestcode,
                           final AdvertDataLitener callBack) {
        // Defaults to location code 1 and channel id 0, the latter sent only when the mark calls
        // for it.
        netRequest(context,1,0,mark,requestcode,callBack);
    }
}
