/*
 * Submits a user-info edit through a UserInfoEditRequest. The token, uid, update value and encoded
 * value all come from the setters, so each setter must be called before netRequest or the matching
 * field is sent as null or 0.
 */
package com.jalbenex.soku.model;

import com.android.volley.Response;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.network.OnRequest;
import com.jalbenex.soku.network.UserInfoEditRequest;

import org.json.JSONObject;

public class VLoginInsertUserModel extends LoginInsertUserModel{
	private int uid;
	private String token;
	private String updValue;
	private String encodeValue;
	@Override
	public void netRequest(String tag, IResultCallBack back) {
		// The list of edited fields is a fixed comma-separated string naming three columns;
		// updValue and encodeValue are passed beside it as given.
		UserInfoEditRequest request=new UserInfoEditRequest(token, uid, "USER_NAME,GENDER,IMG_SRC", updValue, encodeValue, new Response.Listener<JSONObject>() {

			@Override
			public void onResponse(JSONObject response) {
				
			}
		}, new OnRequest() {
			
			@Override
			public void onMyRequest() {
				
			}
		});
		request.setTag(tag);
		apiQueue.add(request);
	}
	@Override
	public void setToken(String token) {
		this.token=token;
		
	}
	@Override
	public void setUid(int uid) {
		this.uid=uid;
		
	}
	@Override
	public void setUpdValue(String updValue) {
		this.updValue=updValue;
		
	}
	@Override
	public void setEncodeValue(String encodeValue) {
		this.encodeValue=encodeValue;
	}
}
