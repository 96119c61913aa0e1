/*
 * Reports ad statistics to the server: netRequest records a click and exposoureRequest records a
 * view for one ad id. Both put the id under the key "adId", turn the map into a query string with
 * SortUtil.getUrl, and queue a DataRequest on the application-wide Volley queue from
 * PPApplication, so calls return at once and the work runs asynchronously. The reply is only
 * logged and the failure callback does nothing, so callers get no result either way.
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
 * 触发广告的统计
 */

public class ActionModel {

    /**
     * 广告点击量的统计
     *
     * @param context 上下文
     * @param adId    数据id
     */
    public void netRequest(Context context, int adId) {
        // The id is sent as a decimal string, e.g. 42 becomes "42"; the context argument is not
        // used by either method.
        Map<String, String> maps = new HashMap<>();
        maps.put("adId", adId + "");
        String flag = SortUtil.getUrl(maps);
        RequestQueue mainRequestQueue = PPApplication.getInstance().getRequestQueue();
        DataRequest request = new DataRequest("/ad/engine/clickNum/", flag,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        LogUtil.showLog("actionreselt", response.toString());
                    }
                }, new OnRequest() {
            @Override
            public void onMyRequest() {
            }
        });
        // Every request here, and the ad fetch in AdvertModel, carries this same tag, so
        // cancelling the queue by "requestcode" drops click, view and fetch requests together.
        request.setTag("requestcode");
        mainRequestQueue.add(request);

    }

    /**
     * 广告曝光量的统计
     *
     * @param context 上下文
     * @param adId    数据id
     */
    public void exposoureRequest(Context context, int adId) {
        Map<String, String> maps = new HashMap<>();
        maps.put("adId", adId + "");
        String flag = SortUtil.getUrl(maps);
        RequestQueue mainRequestQueue = PPApplication.getInstance().getRequestQueue();
        // Identical to netRequest except for the "/ad/engine/viewNum/" path.
        DataRequest request = new DataRequest("/ad/engine/viewNum/", flag,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        LogUtil.showLog("actionreselt", response.toString());
                    }
                }, new OnRequest() {
            @Override
            public void onMyRequest() {
            }
        });
        request.setTag("requestcode");
        mainRequestQueue.add(request);
    }
}
