/*
 * Submits the current user's choice in a news vote to /news/vote.do. The token and userid from
 * UserManager, plus voteId and the chosen voteOpId, go into a map that SortUtil.getUrl turns into
 * the query string. The reply is logged and then passed with requestcode to IOtherResultCallBack.
 */
package com.jalbenex.soku.model;

import com.android.volley.Response;
import com.jalbenex.soku.interface1.IOtherResultCallBack;
import com.jalbenex.soku.manager.UserManager;
import com.jalbenex.soku.network.DataRequest;
import com.jalbenex.soku.network.OnRequest;
import com.jalbenex.soku.util.LogUtil;
import com.jalbenex.soku.util.SortUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class VNewsVoteModel extends BaseModel {
    public void netRequets(int voteId ,String voteOpId,final int requestcode, final IOtherResultCallBack callBack){
        Map<String,String> map = new HashMap<String,String>();
        map.put("token", UserManager.getInstance().getToken());
        map.put("userid",UserManager.getInstance().getUid()+"");
        map.put("voteId",voteId+"");
        // voteOpId is used exactly as given, so the caller must supply the option id already in
        // string form.
        map.put("voteOpId",voteOpId);
        String url = SortUtil.getUrl(map);
        LogUtil.showLog("VNewsVoteModel",url);
        DataRequest dataRequest = new DataRequest("/news/vote.do", url, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                // The raw reply is logged before the callback runs, so it appears in the log
                // whatever the callback then does.
                LogUtil.showLog("VNewsVoteModel result",jsonObject.toString());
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
