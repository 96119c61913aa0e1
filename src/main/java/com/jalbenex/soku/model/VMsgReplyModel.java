/*
 * Posts a reply text to the admin-reply endpoint for the current user. The requestcode is echoed
 * to IOtherResultCallBack on success or failure, so the caller can match each outcome to its call.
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

public class VMsgReplyModel extends BaseModel {

	public void netRequets(String context, final int requestcode,final IOtherResultCallBack callBack) {
		Map<String,String> params=new HashMap<String,String>();
		Map<String,String> values=new HashMap<String,String>();
		// The user info must not be null here, because the next line calls getToken on it and
		// would throw a NullPointerException.
		UserEntity userInfo=UserManager.getInstance().getUserInfo();
		params.put("token", userInfo.getToken());
		params.put("userid", userInfo.getUid()+"");
		values.put("context", context);
		// The reply text is kept in its own map and passed to SortUtil.getUrl separately from the
		// token and user id.
		String originalurl=SortUtil.getUrl(params,values);
		DataRequest initRequest=new DataRequest("/sk/user/replyAdmin.do", originalurl, new Response.Listener<JSONObject>() {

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
		initRequest.setTag("");
		apiQueue.add(initRequest);
	}
}
