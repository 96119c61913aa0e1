/*
 * Sends an invitation by email. The user's token and uid and the target address go in one map, the
 * message text goes in another, and SortUtil.getUrl combines both into reqId for
 * /sk/user/sendGift.do. requestcode is echoed to the callback on success and on failure alike.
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

public class VInviteEmailModel extends BaseModel {
	
	public void netRequets(String email, String context, final int requestcode, final IOtherResultCallBack callBack){

        Map<String,String> mapget = new HashMap<String ,String>();
        Map<String,String> mappost = new HashMap<String ,String>();
        
        // The user entity is read once, and both token and uid come from it, so they belong to the
        // same user record.
        UserEntity userInfo = UserManager.getInstance().getUserInfo();
        mapget.put("token", userInfo.getToken());
        mapget.put("userid", userInfo.getUid()+"");
        mapget.put("email", email);
        // context is kept out of mapget and passed as the second map.
        mappost.put("context", context);

        
        String reqId = SortUtil.getUrl(mapget,mappost);
        DataRequest request = new DataRequest("/sk/user/sendGift.do", reqId, new Response.Listener<JSONObject>() {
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
