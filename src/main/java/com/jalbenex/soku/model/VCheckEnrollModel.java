/*
 * Sends an order id and a code to /sk/user/verifyOrder.do along with the logged-in user's token
 * and user id. The JSON response, or the failure, goes to an IOtherResultCallBack together with
 * the caller's request code, which lets one callback handle several request kinds.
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

public class VCheckEnrollModel extends BaseModel {

    public void netRequets(int orderId,String code,final int requetcode, final IOtherResultCallBack callBack) {
        Map<String,String> map=new HashMap<>();
        map.put("token", UserManager.getInstance().getToken());
        // Prepending "" converts the numeric ids to strings for the String map. For example,
        // orderId 42 becomes "42".
        map.put("userid",""+UserManager.getInstance().getUid());
        map.put("id",""+orderId);
        map.put("code",code);
        String url_real= SortUtil.getUrl(map);
        DataRequest dataRequest = new DataRequest("/sk/user/verifyOrder.do", url_real, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                callBack.success(response,requetcode);
            }
        }, new OnRequest() {
            @Override
            public void onMyRequest() {
                callBack.failure(requetcode);
            }
        }
        );
        // Every call uses the empty-string tag, so these requests cannot be cancelled apart from
        // one another by tag.
        dataRequest.setTag("");
        apiQueue.add(dataRequest);
    }
}
