/*
 * Posts a request to send an activation mail to the given email for a token and user id. The sign
 * is an MD5 of those three values, in that order, plus a fixed key.
 */
package com.jalbenex.soku.network;

import com.android.volley.Response;
import com.jalbenex.soku.util.MD5Util;

import org.json.JSONObject;

public class EmailSendActivateAccountRequest  extends BaseJsonAccountRequest {
	//账号注册，发送激活邮件
	public EmailSendActivateAccountRequest(String email, String token, int userId, Response.Listener<JSONObject> listener) {
		super(Method.POST, String.format(
			"/user/send/activate.do?email=%s&token=%s&userid=%s&sign=%s",
			email,
			token, 
			userId,
			MD5Util.MD5(email+token+userId+"YOUR_SIGN_KEY")), 
			null, 
			listener);
	}
}
