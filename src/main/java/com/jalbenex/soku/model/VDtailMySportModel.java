/*
 * Queries one activity order for the signed-in user. netRequets puts the token, the user id and
 * the order id into a map, turns it into a parameter string with SortUtil.getUrl, and posts it to
 * the order query endpoint. The result comes back through IOtherResultCallBack.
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

public class VDtailMySportModel extends BaseModel {

    /**
     * requestcode is passed back unchanged to success or failure, so one callback object can tell
     * several calls apart.
     */
    public void netRequets(final int id,final int requestcode,final IOtherResultCallBack  callBack){
        Map<String, String> map = new HashMap<>();
        map.put("token", UserManager.getInstance().getToken());
        map.put("userid", UserManager.getInstance().getUid() + "");
        map.put("id", id+"");
        String param = SortUtil.getUrl(map);
        DataRequest request = new DataRequest("/sk/user/queryActvOrder.do", param, new Response
                .Listener<JSONObject>() {


            @Override
            public void onResponse(JSONObject response) {
                callBack.success(response,requestcode);
            }
        }, new OnRequest() {
            @Override
            public void onMyRequest() {
                callBack.failure(requestcode);
            }
        });
        // Every request from this class carries the same empty tag rather than one supplied by the
        // caller.
        request.setTag("");
        //把这个request加入到请求队列中
        apiQueue.add(request);

    }
}
