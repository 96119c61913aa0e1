package com.jalbenex.soku.network;

import com.android.volley.Response;
import com.jalbenex.soku.util.MD5Util;

import org.json.JSONObject;

/**
 * 获取用户信息。
 */
public class UserInfoAccountRequest extends BaseJsonAccountRequest {

	/**
	 * 构造器
	 * 
	 * @param device
	 *            设备名称
	 * @param token
	 *            用户登录令牌
	 * @param userid
	 *            用户id
	 * @param listener
	 *            响应监听器
	 */
	public UserInfoAccountRequest(String device, String token, int userid,
			Response.Listener<JSONObject> listener) {
		// sign is the MD5 of device, token, "2", userid and a fixed suffix, joined with no
		// separator in that order. For example, device "d", token "t" and userid 7 sign "dt27"
		// plus the suffix. The "2" must stay in step with type=2 in the query.
		super(Method.POST, String.format(
								"/user/profile/info.do?device=%s&token=%s&userid=%s&type=2&sign=%s",
								new Object[] {
										device,
										token,
										userid,
										MD5Util.MD5(device
												+ token
												+ "2"
												+ userid
                                                + "SIGN_SALT_PLACEHOLDER") }), null,
								listener);
	}

	/**
	 * 构造器
	 * 
	 * @param device
	 *            设备名称
	 * @param token
	 *            用户登录令牌
	 * @param userid
	 *            用户id
	 * @param listener
	 *            响应监听器
	 * @param errorListener
	 *            错误监听器
	 */
	public UserInfoAccountRequest(String device, String token, int userid,
			Response.Listener<JSONObject> listener, OnRequest errorListener) {
		// Same URL and sign as the constructor above; this one only adds the error listener.
		super(Method.POST, String.format(
								"/user/profile/info.do?device=%s&token=%s&userid=%s&type=2&sign=%s",
								new Object[] {
										device,
										token,
										userid,
										MD5Util.MD5(device
												+ token
												+ "2"
												+ userid
												+ "SIGN_SALT_PLACEHOLDER") }), null,
								listener, errorListener);
	}
}
