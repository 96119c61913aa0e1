/*
 * Deletes one news comment by id through "/news/delComment.do". The token and uid are read
 * straight from UserManager rather than through a user entity, type is fixed to "0", and the
 * request is queued with requestcode echoed to whichever callback method fires.
 */
package com.jalbenex.soku.model;

import com.android.volley.Response;
import com.jalbenex.soku.interface1.IOtherResultCallBack;
import com.jalbenex.soku.manager.UserManager;
import com.jalbenex.soku.network.DataRequest;
import com.jalbenex.soku.network.OnRequest;
import com.jalbenex.soku.util.SortUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class VDelNewsCommentModel extends BaseModel {


    public void netRequets(long id, final int requestcode, final IOtherResultCallBack callBack) {
        Map<String,String> param = new HashMap<>();
        param.put("token", UserManager.getInstance().getToken());
        param.put("userid",UserManager.getInstance().getUid()+"");
        // Always "0" here; this method sends no other type.
        param.put("type","0");
        // id is a long, so values beyond the int range still convert exactly: 5000000000L is sent
        // as "5000000000".
        param.put("id",id+"");
        String url = SortUtil.getUrl(param);
        DataRequest dataRequest = new DataRequest("/news/delComment.do", url, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                callBack.success(response,requestcode);
            }
        }, new OnRequest(){
            @Override
            public void onMyRequest() {
                callBack.failure(requestcode);
            }
        });
        dataRequest.setTag("");
        apiQueue.add(dataRequest);
    }

}
