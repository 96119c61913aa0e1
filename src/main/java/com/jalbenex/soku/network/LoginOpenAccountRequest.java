/*
 * Posts a login by third-party name and id, with appkey 1, the device string and optionally a
 * unionid. Both constructors pass an OnRequest to the base class.
 */
package com.jalbenex.soku.network;

import com.android.volley.Response;
import com.jalbenex.soku.util.MD5Util;

import org.json.JSONObject;

public class LoginOpenAccountRequest extends  BaseJsonAccountRequest {
	//用户第三方账号登录
	public LoginOpenAccountRequest(String openname, String openid, String deviceosn, Response.Listener<JSONObject> listener,OnRequest onRequest) {
		// The sign is appkey, device, openid, openname, then the key, so openid comes before
		// openname, unlike in the query.
		super(Method.POST, String.format(		
			"/user/login/open.do?openname=%s&openid=%s&appkey=%s&device=%s&sign=%s",
			openname,
			openid,
			"1",
			deviceosn,
			MD5Util.MD5("1"+deviceosn+openid+openname+"YOUR_SIGN_KEY")),
			null,
			listener,onRequest);
	}
	/**
	 * 带 unionid 的第三方账号登录
	 */
	public LoginOpenAccountRequest(String openname, String openid, String deviceosn,String unionid, Response.Listener<JSONObject> listener,OnRequest onRequest) {
		// unionid enters the sign right after openname and before the key.
		super(Method.POST, String.format(
				"/user/login/open.do?openname=%s&openid=%s&appkey=%s&device=%s&unionid=%s&sign=%s",
				openname,
				openid,
				"1",
				deviceosn,
				unionid,
				MD5Util.MD5("1"+deviceosn+openid+openname+unionid+"YOUR_SIGN_KEY")),
				null,
				listener,onRequest);
	}
}
