/*
 * Posts an anonymous password reset using the emailed code, device and email. The new password is
 * sent as its MD5, and the sign is an MD5 of code, device, email, hashed password and a fixed key.
 */
package com.jalbenex.soku.network;

import com.android.volley.Response;
import com.jalbenex.soku.util.MD5Util;

import org.json.JSONObject;

/**修改密码reset
 * */
public class PwdFindResetAccountRequest  extends BaseJsonAccountRequest {
	//密码找回（匿名修改密码）
	public PwdFindResetAccountRequest(String email, String code, String device, String newpwd, Response.Listener<JSONObject> listener) {
		super(Method.POST, String.format(
			"/user/send/reset.do?code=%s&device=%s&email=%s&password=%s&sign=%s",
			code,
			device,
			email,
			MD5Util.MD5(newpwd),
			MD5Util.MD5(code+device+ email+MD5Util.MD5(newpwd)+"YOUR_SIGN_KEY")), 
			null, 
			listener);
	}
}
