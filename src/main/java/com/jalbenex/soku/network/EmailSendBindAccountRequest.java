/*
 * Posts a request to send a binding mail to the given email for a token and user id. It is signed
 * by an MD5 of email, token, user id and a fixed key.
 */
package com.jalbenex.soku.network;

import com.android.volley.Response;
import com.jalbenex.soku.util.MD5Util;

import org.json.JSONObject;

public class EmailSendBindAccountRequest extends  BaseJsonAccountRequest {
	//账号（邮箱）绑定，发送邮件
	public EmailSendBindAccountRequest(String email, String token, int userId, Response.Listener<JSONObject> listener) {
		super(Method.POST, String.format(
			"/user/send/email.do?email=%s&token=%s&userid=%s&sign=%s",
			email, token, userId,
			MD5Util.MD5(email+token+userId+"YOUR_SIGN_KEY")), 
			null, 
			listener);
	}
}
