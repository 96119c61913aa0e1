/*
 * Posts a password change whose whole query, including the leading ? and any sign, comes from the
 * caller and is added right after .do.
 */
package com.jalbenex.soku.network;

import com.android.volley.Response;

import org.json.JSONObject;

public class PwdResetAccountRequest extends BaseJsonAccountRequest {

	//用户密码重置，参数串直接拼接在路径后
	public PwdResetAccountRequest( String param, Response.Listener<JSONObject> listener,OnRequest onRequest) {
		super(Method.POST, String.format("/user/register/password.do%s",param), null, listener,onRequest);
	}
}
