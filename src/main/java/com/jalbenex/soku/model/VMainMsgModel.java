/*
 * Fetches the current user's notifications when a user is logged in with user info loaded. The
 * query holds the token, uid, status 0, page 1 and a page size of 100, plus the last stored show
 * time when there is one. It goes to the notify endpoint, and the result is relayed to
 * callBack.success or callBack.failure.
 */
package com.jalbenex.soku.model;

import com.android.volley.Response;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.manager.NotificationManager;
import com.jalbenex.soku.manager.UserManager;
import com.jalbenex.soku.network.DataRequest;
import com.jalbenex.soku.network.OnRequest;
import com.jalbenex.soku.util.SortUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class VMainMsgModel extends MainModel{
	@Override
	public void netRequest(String tag, final IResultCallBack callBack) {
		// If either check fails, nothing is sent and neither callback method runs, so a caller
		// gets no reply at all.
		if(UserManager.getInstance().isLogin()&&UserManager.getInstance().getUserInfo()!=null){
			Map<String, String>paramsurl = new HashMap<String, String>();
			paramsurl.put("token",UserManager.getInstance().getToken());
			paramsurl.put("userid", UserManager.getInstance().getUid()+"");
			paramsurl.put("status", 0+"");
			long time=NotificationManager.getInstance().getTime(UserManager.getInstance().getUid());
			// A stored time of 0 counts as none and leaves show_time out; a stored 12345 adds
			// show_time=12345.
			if(time!=0){
				paramsurl.put("show_time", time+"");
			}
			paramsurl.put("pagenumber",1+"");
			paramsurl.put("pagecount",100+"");
			String originalurl=SortUtil.getUrl(paramsurl);
			DataRequest request=new DataRequest("/sk/main/notify.do",originalurl, new Response.Listener<JSONObject>() {

				@Override
				public void onResponse(JSONObject response) {
					callBack.success(response);
				}
			}, new OnRequest() {
				
				@Override
				public void onMyRequest() {
					callBack.failure();
				}
			});
			request.setTag(tag);
			apiQueue.add(request);
		}
		
	}
}
