/*
 * Builds the parameter string for an area lookup from the signed-in user's token and uid plus
 * act_id, then sends it to /user/profile/getArea.do through an AccountRequest. requestcode is
 * handed back on both success and failure, so one IOtherResultCallBack can tell its calls apart.
 */
package com.jalbenex.soku.model;

import com.android.volley.Response;
import com.jalbenex.soku.interface1.IOtherResultCallBack;
import com.jalbenex.soku.manager.UserManager;
import com.jalbenex.soku.network.AccountRequest;
import com.jalbenex.soku.network.OnRequest;
import com.jalbenex.soku.util.SortUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class VGetAddressModel extends BaseModel {
	
	public void netRequets(final int requestcode , int act_id, final IOtherResultCallBack callBack){

        Map<String,String> map = new HashMap<String ,String>();
        
        map.put("token", UserManager.getInstance().getToken());
        map.put("userid", UserManager.getInstance().getUid()+"");
        map.put("id", act_id+"");

        // Uses SortUtil.getCleanUrl, not the getUrl that the other map-based models call, to turn
        // the map into reqId.
        String reqId = SortUtil.getCleanUrl(map);

        AccountRequest request = new AccountRequest("/user/profile/getArea.do", reqId, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
            	callBack.success(response, requestcode);
            }

        }, new OnRequest() {
            @Override
            public void onMyRequest() {
            	callBack.failure(requestcode);
            }
        });
		request.setTag("");
		apiQueue.add(request);
    }
}
