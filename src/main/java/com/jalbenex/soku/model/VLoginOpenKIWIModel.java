/*
 * Reuses LoginOpenAccountRequest with the fixed open name "skykiwi" and the stored uid as the open
 * id, together with the stored device. The reply is reported through callBack.success or
 * callBack.failure. setUid and setDevice must be called first.
 */
package com.jalbenex.soku.model;

import com.android.volley.Response;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.network.LoginOpenAccountRequest;
import com.jalbenex.soku.network.OnRequest;

import org.json.JSONObject;

public class VLoginOpenKIWIModel extends LoginOpenKIWIModel{
	private int uid;
	private String device;
	@Override
	public void netRequest(String tag, final IResultCallBack callBack) {
		// The uid becomes a string by concatenation, so uid 42 is sent as "42" and an unset uid as
		// "0".
		LoginOpenAccountRequest request=new LoginOpenAccountRequest("skykiwi", uid+"", device, new Response.Listener<JSONObject>() {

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
	public void setUid(int uid) {
		this.uid=uid;
		
	}
	@Override
	public void setDevice(String device) {
		this.device=device;
		
	}
}
