/*
 * Loads the user's account data by sending a UserInfoAccountRequest built from the device, token
 * and uid stored by the setters. The setters must be called before netRequest, since each field is
 * read once, when the request is built.
 */
package com.jalbenex.soku.model;

import com.android.volley.Response;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.network.UserInfoAccountRequest;

import org.json.JSONObject;

public class VMainAccountModel extends MainAccountModel{
	private int uid;
	private String token;
	private String device;
	@Override
	public void netRequest(String tag, final IResultCallBack callBack) {
		// This uses the constructor that takes only a success listener, so the caller hears back
		// only through callBack.success.
		UserInfoAccountRequest request=new UserInfoAccountRequest(device, token, uid,new Response.Listener<JSONObject>() {

			@Override
			public void onResponse(JSONObject response) {
				callBack.success(response);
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
