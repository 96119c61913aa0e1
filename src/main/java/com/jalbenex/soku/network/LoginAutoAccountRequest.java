/*
 * Posts a login that sends a saved token instead of a password, with appkey 1 and the device
 * string. The second constructor only adds an OnRequest for the base class.
 */
package com.jalbenex.soku.network;

import com.android.volley.Response;
import com.jalbenex.soku.util.MD5Util;

import org.json.JSONObject;

public class LoginAutoAccountRequest extends BaseJsonAccountRequest {
	//用户自动登录，使用已保存的token
	public LoginAutoAccountRequest(String token, String device, Response.Listener<JSONObject> listener) {
		// The sign order is appkey, device, token, then the fixed key, which is not the query
		// order.
		super(Method.POST, String.format(
				"/user/login/auto.do?token=%s&appkey=%s&device=%s&sign=%s",
				token,
				"1",
				device,
				MD5Util.MD5("1"+device+token+"YOUR_SIGN_KEY")),
				null, 
				listener);
	}
	public LoginAutoAccountRequest(String token, String device, Response.Listener<JSONObject> listener,OnRequest onRequest) {
		super(Method.POST, String.format(
				"/user/login/auto.do?token=%s&appkey=%s&device=%s&sign=%s",
				token,
				"1",
				device,
				MD5Util.MD5("1"+device+token+"YOUR_SIGN_KEY")),
				null,
				listener,onRequest);
	}
}
