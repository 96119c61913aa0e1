/*
 * Sends the logged-in user's token and userid to /sk/user/verifyActv.do. The query is built with
 * SortUtil.getUrl from a two-entry map, and the queued DataRequest passes its outcome to
 * IOtherResultCallBack along with the caller's requestcode. Apart from the path, the code is the
 * same as VSportApplyModel.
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

public class VSportCheckModel  extends  BaseModel{

    public void netRequets(final int requestcode, final IOtherResultCallBack callBack){
        Map<String,String> map = new HashMap<String,String>();
        UserEntity userEntity = UserManager.getInstance().getUserInfo();
        map.put("token",userEntity.getToken());
        // The uid becomes a string by concatenation, so a uid of 42 is sent as "42".
        map.put("userid",userEntity.getUid()+"");

        String url = SortUtil.getUrl(map);
        DataRequest dataRequest = new DataRequest("/sk/user/verifyActv.do", url, new Response.Listener<JSONObject>() {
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
