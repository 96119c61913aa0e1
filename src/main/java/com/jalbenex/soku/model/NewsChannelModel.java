/*
 * Fetches from /news/channel.do with no caller parameters: SortUtil.getUrl is called with no map,
 * so nothing user-specific such as a token is sent. The JSON reply or failure goes to an
 * IOtherResultCallBack with the caller's requestCode.
 */
package com.jalbenex.soku.model;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.jalbenex.soku.base.PPApplication;
import com.jalbenex.soku.interface1.IOtherResultCallBack;
import com.jalbenex.soku.network.DataRequest;
import com.jalbenex.soku.network.OnRequest;
import com.jalbenex.soku.util.SortUtil;

import org.json.JSONObject;

public class NewsChannelModel extends BaseModel {
    public void netRequest(final int requestCode, final IOtherResultCallBack callBack) {
        String url = SortUtil.getUrl();

        RequestQueue mQueue = PPApplication.getInstance().getRequestQueue();

        DataRequest request = new DataRequest("/news/channel.do", url, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // A null callBack is tolerated; the request still goes out and its result is
                // ignored.
                if (callBack != null) {
                    callBack.success(response, requestCode);
                }
            }
        }, new OnRequest() {
            @Override
            public void onMyRequest() {
                if (callBack != null) {
                    callBack.failure(requestCode);
                }

            }
        });
        request.setTag("111");
        mQueue.add(request);
    }

}
