/*
 * Posts an account-and-password login with appkey fixed at 1 and a device string; the password is
 * sent only as its MD5. The two constructors build the same URL and differ only in also passing an
 * OnRequest to the base class.
 */
package com.jalbenex.soku.network;

import com.android.volley.Response;
import com.jalbenex.soku.util.MD5Util;

import org.json.JSONObject;

public class LoginAccountRequest  extends BaseJsonAccountRequest {
	//用户帐号登录	
	public LoginAccountRequest(String account, String pwd, String device, Response.Listener<JSONObject> listener) {
		// The sign joins account, appkey "1", device and the hashed password, an order unlike the
		// query's. Query and sign must be changed together.
		super(Method.POST, String.format(
			"/user/login/account.do?account=%s&password=%s&appkey=%s&device=%s&sign=%s",
			account,
			MD5Util.MD5(pwd),
			"1", device,
			MD5Util.MD5(account+"1"+device+MD5Util.MD5(pwd)+"YOUR_SIGN_KEY")),
			null, 
			listener);
	}
	public LoginAccountRequest(String account, String pwd, String device, Response.Listener<JSONObject> listener,OnRequest onRequest) {
		super(Method.POST, String.format(
			"/user/login/account.do?account=%s&password=%s&appkey=%s&device=%s&sign=%s",
			account,
			MD5Util.MD5(pwd),
			"1", device,
			MD5Util.MD5(account+"1"+device+MD5Util.MD5(pwd)+"YOUR_SIGN_KEY")),
			null, 
			listener,onRequest);
	}
}
