/*
 * Requests one item by id from "/sk/user/gift.do" for the signed-in user. The session token, user
 * id and item id go into a parameter map, SortUtil.getUrl turns that map into the url argument,
 * and the resulting DataRequest is queued on the inherited apiQueue. Nothing is returned; the JSON
 * reply or a failure reaches the IOtherResultCallBack later, always paired with the caller's
 * requestcode.
 */
package com.jalbenex.soku.model;

import com.android.volley.Response;
import com.jalbenex.soku.entity.UserEntity;
import com.jalbenex.soku.interface1.IOtherResultCallBack;
import com.jalbenex.soku.manager.UserManager;
import com.jalbenex.soku.network.DataRequest;
import com.jalbenex.soku.network.OnRequest;
import com.jalbenex.soku.util.SortUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class VCouponDetailModel extends BaseModel{


    public void netRequets(int id,final int requestcode, final IOtherResultCallBack callBack) {
        Map<String,String> param = new HashMap<>();
        // The user entity is dereferenced on the next line, so a user must already be stored in
        // UserManager when this runs.
        UserEntity userInfo = UserManager.getInstance().getUserInfo();
        param.put("token",userInfo.getToken());
        param.put("userid",userInfo.getUid()+"");
        param.put("id",id+"");
        String url = SortUtil.getUrl(param);
        DataRequest dataRequest = new DataRequest("/sk/user/gift.do", url, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // requestcode is passed back unchanged on success and on failure, so one callback
                // object can serve several requests and still tell the replies apart.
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
