/*
 * Posts an email-binding request carrying the emailed code, session token and user id. Its sign is
 * an MD5 of those values plus a fixed key. One constructor also sends a password, as its MD5.
 */
package com.jalbenex.soku.network;

import com.android.volley.Response;
import com.jalbenex.soku.util.MD5Util;

import org.json.JSONObject;

public class EmailBindAccountRequest extends  BaseJsonAccountRequest {
	//账号（邮箱）绑定，带密码
	public EmailBindAccountRequest(String email,String token, int userId, String emailCode, String pwd, Response.Listener<JSONObject> listener) {
		// The hashed password is used both as a query value and inside the sign, placed after
		// email and before token. Changing the order or a value changes the sign.
		super(Method.POST, String.format(		
			"/user/send/bind.do?code=%s&email=%s&_passowrd=%s&token=%s&userid=%s&sign=%s",
			emailCode,
			email,
			MD5Util.MD5(pwd),
			token,
			userId,
			MD5Util.MD5(emailCode+email+MD5Util.MD5(pwd)+token+userId+"YOUR_SIGN_KEY")), 
			null, 
			listener);
	}
	
	//账号（邮箱）绑定
	public EmailBindAccountRequest(String email,	String token, int userId, String emailCode, Response.Listener<JSONObject> listener) {
		super(Method.POST, String.format(
			"/user/send/bind.do?code=%s&email=%s&token=%s&userid=%s&sign=%s",
			emailCode,
			email,
			token,
			userId,
			MD5Util.MD5(emailCode+email+token+userId+"YOUR_SIGN_KEY")), 
			null, 
			listener);
	}
}
