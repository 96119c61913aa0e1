/*
 * Loads the details of one news vote. The voteId goes into a parameter map, SortUtil.getUrl turns
 * the map into the query, and a DataRequest for /news/voteDetail.do is queued. No user token is
 * sent, and the requestcode comes back unchanged through IOtherResultCallBack.
 */
package com.jalbenex.soku.model;

import com.android.volley.Response;
import com.jalbenex.soku.interface1.IOtherResultCallBack;
import com.jalbenex.soku.network.DataRequest;
import com.jalbenex.soku.network.OnRequest;
import com.jalbenex.soku.util.SortUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class VNewsVoteDetailModel  extends BaseModel{
    public void netRequets(final int voteId, final int requestcode, final IOtherResultCallBack callBack){
        Map<String,String> map = new HashMap<String,String>();
        // An int id such as 7 becomes the string "7".
        map.put("voteId",voteId+"");
        String url = SortUtil.getUrl(map);
        DataRequest dataRequest = new DataRequest("/news/voteDetail.do", url, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                callBack.success(jsonObject,requestcode);
            }
        }, new OnRequest() {
            @Override
            public void onMyRequest() {
                callBack.failure(requestcode);
            }
        });
        dataRequest.setTag("");
        apiQueue.add(dataRequest);

    }
}
