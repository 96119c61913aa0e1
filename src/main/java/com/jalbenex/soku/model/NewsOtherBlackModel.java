/*
 * Sends a request to /news/black.do with a fixed type and userid of "0" and the item id. A second
 * map holds the caller's type string under "key" and a context string built from the selected
 * codes. The JSON reply or failure returns to an IOtherResultCallBack with requestCode; a null
 * callback is skipped.
 */
package com.jalbenex.soku.model;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.jalbenex.soku.base.PPApplication;
import com.jalbenex.soku.interface1.IOtherResultCallBack;
import com.jalbenex.soku.network.DataRequest;
import com.jalbenex.soku.network.OnRequest;
import com.jalbenex.soku.util.SortUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class NewsOtherBlackModel  {

    public void netRequest(int id, String type, ArrayList<Integer> selectList, String error, final int requestCode, final IOtherResultCallBack callBack) {
        Map<String,String> map = new HashMap<>();
        // The map's type is always "0"; the type argument only reaches key and context.
        map.put("type","0");
        map.put("userid","0");
        map.put("id",""+id);
        Map<String,String> postMap = new HashMap<>();
        postMap.put("key",type);

        String context = "";
        // Each selected code is appended as a digit, except that 3 becomes "4" plus type and 4
        // becomes "5" plus error; e.g. [1, 3, 4] with type "x" and error "e" gives "14x5e", and an
        // empty list gives "". selectList must be non-null, since the for-each loop dereferences
        // it.
        for (int i : selectList
             ) {
            if (i == 3){
                context = context + 4 + type;
                continue;
            }
            if (i == 4){
                context = context + 5 + error;
                continue;
            }
            context = context + i;
        }
        postMap.put("context", context);

        String url = SortUtil.getUrl(map, postMap);

        RequestQueue mQueue = PPApplication.getInstance().getRequestQueue();

        DataRequest request = new DataRequest("/news/black.do", url, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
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
