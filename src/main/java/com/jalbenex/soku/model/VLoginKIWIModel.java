/*
 * Sends a POST BaseJsonKIWIRequest to Constant.KIWI_LOGIN, with the url value inherited from
 * LoginKIWIModel. The outcome is passed to callBack.success with the JSON reply or to
 * callBack.failure.
 */
package com.jalbenex.soku.model;

import com.android.volley.Request;
import com.android.volley.Response;
import com.jalbenex.soku.base.Constant;
import com.jalbenex.soku.interface1.IResultCallBack;
import com.jalbenex.soku.network.BaseJsonKIWIRequest;
import com.jalbenex.soku.network.OnRequest;

import org.json.JSONObject;

public class VLoginKIWIModel extends LoginKIWIModel{
	@Override
	public void netRequest(String tag, final IResultCallBack callBack) {
		// POST is used here, unlike the GET in VLoginKIWIInfoModel, which reaches KIWI_INFO with
		// the same request type.
		BaseJsonKIWIRequest request=new BaseJsonKIWIRequest(Request.Method.POST,Constant.KIWI_LOGIN,url ,new Response.Listener<JSONObject>() {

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
