/*
 * Posts a request for a password-recovery mail without a login. The sign is an MD5 of device then
 * email, in the same order as the query, plus a fixed key.
 */
package com.jalbenex.soku.network;

import com.android.volley.Response;
import com.jalbenex.soku.util.MD5Util;

import org.json.JSONObject;

/**
 * 账号密码找回
 * */
public class PwdFindSendAccountRequest  extends BaseJsonAccountRequest {
	//密码找回：匿名发送邮箱
	public PwdFindSendAccountRequest(String email, String device,  Response.Listener<JSONObject> listener) {
		super(Method.POST, 
			String.format("/user/send/find.do?device=%s&email=%s&sign=%s", 
					device,
					email,
					MD5Util.MD5(device+ email+"YOUR_SIGN_KEY")), 
			null, 
			listener);
	}
}
