/*
 * Posts a registration check of an email to /user/register/check.do, signed by an MD5 of the email
 * followed by a fixed key.
 */
package com.jalbenex.soku.network;

import com.android.volley.Response;
import com.jalbenex.soku.util.MD5Util;

import org.json.JSONObject;

public class EmailCheckAccountRequest extends  BaseJsonAccountRequest {
	//账号注册-验证邮箱
	public EmailCheckAccountRequest( String email, Response.Listener<JSONObject> listener) {
		super(Method.POST, String.format(
			"/user/register/check.do?email=%s&sign=%s",
			email,
			MD5Util.MD5(email+"YOUR_SIGN_KEY")), 
			null, 
			listener);
	}
}
