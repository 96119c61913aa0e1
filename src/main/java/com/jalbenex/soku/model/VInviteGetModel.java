/*
 * Asks /sk/user/myCode.do for the signed-in user's code, sending only token and uid, and returns
 * the JSON reply or a failure to the callback along with the caller's requestcode.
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

public class VInviteGetModel extends BaseModel {
	
	public void netRequets(final int requestcode, final IOtherResultCallBack callBack){

        Map<String,String> map = new HashMap<String ,String>();
        
        UserEntity userInfo = UserManager.getInstance().getUserInfo();
        map.put("token", userInfo.getToken());
        map.put("userid", userInfo.getUid()+"");

        
        // With just these two entries, reqId depends only on the current user.
        String reqId = SortUtil.getUrl(map);
        DataRequest request = new DataRequest("/sk/user/myCode.do", reqId, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
            	// requestcode is passed back untouched, so a callback shared by several calls
            	// knows which one finished.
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
