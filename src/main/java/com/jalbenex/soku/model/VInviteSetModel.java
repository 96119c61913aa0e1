/*
 * Submits a code to /sk/user/inputCode.do along with the user's token and uid and the device value
 * from DeviceDao. It then reports the JSON reply or a failure to the callback with the caller's
 * requestcode.
 */
package com.jalbenex.soku.model;

import com.android.volley.Response;
import com.jalbenex.soku.db.dao.DeviceDao;
import com.jalbenex.soku.entity.UserEntity;
import com.jalbenex.soku.interface1.IOtherResultCallBack;
import com.jalbenex.soku.manager.UserManager;
import com.jalbenex.soku.network.DataRequest;
import com.jalbenex.soku.network.OnRequest;
import com.jalbenex.soku.util.SortUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class VInviteSetModel extends BaseModel {
	
	public void netRequets(String code, final int requestcode, final IOtherResultCallBack callBack){

        Map<String,String> map = new HashMap<String ,String>();
        
        UserEntity userInfo = UserManager.getInstance().getUserInfo();
        map.put("token", userInfo.getToken());
        map.put("userid", userInfo.getUid()+"");
        // The device string is read from DeviceDao on each call, alongside the user data from
        // UserManager.
        map.put("device", DeviceDao.getInstance().getDevice());
        // code goes in as given; nothing here trims or checks it.
        map.put("code", code);

        
        String reqId = SortUtil.getUrl(map);
        DataRequest request = new DataRequest("/sk/user/inputCode.do", reqId, new Response.Listener<JSONObject>() {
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
		// There is no caller URL here, so the tag is a constant.
		request.setTag("");
		apiQueue.add(request);
    }
}
