/*
 * Sends a reply within a news comment thread to /news/comment.do and hands the JSON answer or a
 * failure to the caller's callback. netRequest puts the token, id and thread parameters in one map
 * and the comment text in a separate extra map. SortUtil.getUrl then builds the query, and the
 * DataRequest is queued on the application Volley queue.
 */
package com.jalbenex.soku.model;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.jalbenex.soku.base.PPApplication;
import com.jalbenex.soku.interface1.IOtherResultCallBack;
import com.jalbenex.soku.manager.UserManager;
import com.jalbenex.soku.network.DataRequest;
import com.jalbenex.soku.network.OnRequest;
import com.jalbenex.soku.util.SortUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class NewsOtherReplayModel {


    /**
     * Unlike the text-only comment call, targetid, otheruid and parentid come from the caller, and
     * each int is sent as its decimal string, so parentId 15 becomes "15". reqeustcode is echoed
     * back either way, and a null callBack discards the result.
     */
    public void netRequest(int id, int targetId, int otherUid, int parentId, String comment, final int reqeustcode, final IOtherResultCallBack callBack) {
        Map<String, String> params = new HashMap<>();
        params.put("targetid", targetId+"");
        params.put("token", UserManager.getInstance().getToken());
        params.put("otheruid", otherUid+"");
        params.put("parentid", String.valueOf(parentId));
        params.put("id", id + "");
        Map<String, String> extraParams = new HashMap<>();
        extraParams.put("comment", comment);
        String url = SortUtil.getUrl(params, extraParams);
        RequestQueue requestQueue = PPApplication.getInstance().getRequestQueue();
        DataRequest request = new DataRequest("/news/comment.do", url,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        if (callBack != null) {
                            callBack.success(response, reqeustcode);
                        }
                    }
                }, new OnRequest() {
            @Override
            public void onMyRequest() {
                if (callBack != null) {
                    callBack.failure(reqeustcode);
                }
            }
        });
        request.setTag("111");
        requestQueue.add(request);
    }
}
