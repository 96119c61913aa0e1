/*
 * Logs in with an open account by building a LoginOpenAccountRequest from the open name, open id
 * and device set earlier. The unionid is added only when one is present. The JSON reply goes to
 * callBack.success and a failure goes to callBack.failure. All setters must be called before
 * netRequest.
 */
package com.jalbenex.soku.model;

import android.text.TextUtils;

import com.android.volley.Response;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.network.LoginOpenAccountRequest;
import com.jalbenex.soku.network.OnRequest;

import org.json.JSONObject;

public class VLoginOpenAccountModel extends LoginOpenAccountModel{
	
	private String openName;
	private String openId;
	private String device;
	private String unionid;
	
	@Override
	public void netRequest(String tag, final IResultCallBack callBack) {
		// TextUtils.isEmpty is true for both null and "", so an unset unionid selects the
		// three-argument constructor and any non-empty value selects the four-argument one.
		if(TextUtils.isEmpty(unionid)){
			LoginOpenAccountRequest request=new LoginOpenAccountRequest(openName, openId, device, new Response.Listener<JSONObject>() {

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
		}else{
			LoginOpenAccountRequest request=new LoginOpenAccountRequest(openName, openId, device,unionid, new Response.Listener<JSONObject>() {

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

	@Override
	public void setOpenName(String openName) {
		this.openName=openName;
	}

	@Override
	public void setOpenId(String openId) {
		this.openId=openId;
		
	}

	@Override
	public void setDevice(String device) {
		this.device=device;
	}

	public void setUnionid(String unionid) {
		this.unionid=unionid;
	}
}
