/*
 * Fetches account information by sending a UserInfoAccountRequest built from the device, token and
 * uid held in this object. The setters must run before netRequest, because the fields are read
 * only when the request is built. An unset string field is passed as null and an unset uid as 0.
 * Results go to callBack.success, and failures reported through OnRequest go to callBack.failure.
 */
package com.jalbenex.soku.model;

import com.android.volley.Response;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.network.OnRequest;
import com.jalbenex.soku.network.UserInfoAccountRequest;

import org.json.JSONObject;

public class VLoginAccountModel extends LoginAccountModel{
	private int uid;
	private String token;
	private String device;
	@Override
	public void netRequest(String tag, final IResultCallBack callBack) {
		UserInfoAccountRequest request=new UserInfoAccountRequest(device, token, uid,new Response.Listener<JSONObject>() {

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
	@Override
	public void setDevice(String device) {
		this.device=device;
	}
	@Override
	public void setToken(String token) {
		this.token=token;
	}
	@Override
	public void setUid(int uid) {
		this.uid=uid;
	}

}
