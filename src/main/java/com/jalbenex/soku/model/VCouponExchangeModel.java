/*
 * Sends the exchange request for one item id to "/sk/user/exchGift.do", using the same token,
 * userid and id parameters as the detail request. The map goes through SortUtil.getUrl, the
 * DataRequest is queued on apiQueue, and the outcome arrives later on the IOtherResultCallBack
 * together with requestcode.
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

public class VCouponExchangeModel extends BaseModel{

    public void netRequets(int id,final int requestcode, final IOtherResultCallBack callBack) {
        Map<String,String> param = new HashMap<>();
        UserEntity userInfo = UserManager.getInstance().getUserInfo();
        param.put("token",userInfo.getToken());
        // Concatenating with an empty string turns the numeric uid into decimal text, so a uid of
        // 42 is sent as "42"; id is converted the same way.
        param.put("userid",userInfo.getUid()+"");
        param.put("id",id+"");
        String url = SortUtil.getUrl(param);
        DataRequest dataRequest = new DataRequest("/sk/user/exchGift.do", url, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                callBack.success(response,requestcode);
            }
        }, new OnRequest(){
            @Override
            public void onMyRequest() {
                // Failure gives the callback only requestcode, with no error detail.
                callBack.failure(requestcode);
            }
        });
        dataRequest.setTag("");
        apiQueue.add(dataRequest);
    }

}
