/*
 * Builds a POST account request that registers an email and password, with every field in the
 * query string and no body.
 */
package com.jalbenex.soku.network;

import android.net.Uri;

import com.android.volley.Response;
import com.jalbenex.soku.util.MD5Util;

import org.json.JSONObject;

public class RegistAccountRequest extends BaseJsonAccountRequest {
	//用户账号注册
	public RegistAccountRequest( String email, String pwd, Response.Listener<JSONObject> listener) {
		// The password is sent as its MD5 hash; sign hashes the raw email, that hash and a fixed
		// key string, and only email is URI-encoded.
		super(Method.POST, String.format(
			"/user/register/email.do?email=%s&password=%s&sign=%s",
			Uri.encode(email),
			MD5Util.MD5(pwd),
			MD5Util.MD5(email+MD5Util.MD5(pwd)+"YOUR_SIGN_KEY")), 
			null, 
			listener);
	}
	/**
	 * Same URL as above, also passing onRequest to the base class.
	 */
	public RegistAccountRequest( String email, String pwd, Response.Listener<JSONObject> listener,OnRequest onRequest) {
		super(Method.POST, String.format(
				"/user/register/email.do?email=%s&password=%s&sign=%s",
				Uri.encode(email),
				MD5Util.MD5(pwd),
				MD5Util.MD5(email+MD5Util.MD5(pwd)+"YOUR_SIGN_KEY")),
				null,
				listener,onRequest);
	}
}
