/*
 * Starts payment for an order. The user's token and userid, a fixed id of "0", the order_id, and
 * the pay type as order_status go into a map that SortUtil.getUrl combines with a second map.
 * isAli picks the endpoint, and the reply or an error reaches IOtherResultCallBack with the
 * caller's requestcode.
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

public class VSportPayModel  extends BaseModel {
    public void netRequets(int pay_type, boolean isAli, String order_id, final int requestcode, final IOtherResultCallBack callBack) {
        Map<String, String> map = new HashMap<String, String>();
        HashMap<String,String> extramap = new HashMap<>();
        UserEntity userEntity = UserManager.getInstance().getUserInfo();
        map.put("token", userEntity.getToken());
        map.put("userid", userEntity.getUid() + "");
        map.put("id", "0");
        map.put("order_id", order_id);
        // pay_type is sent under the order_status key, so a pay_type of 2 becomes the string "2".
        map.put("order_status", pay_type+"");

        String url = SortUtil.getUrl(map, extramap);
        // When isAli is true the request goes to alipaySend.do; when it is false it goes to
        // pepay.do.
        String uri = isAli ? "/sk/user/alipaySend.do" : "/sk/user/pepay.do";
        DataRequest dataRequest = new DataRequest(uri, url, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                callBack.success(jsonObject, requestcode);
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
