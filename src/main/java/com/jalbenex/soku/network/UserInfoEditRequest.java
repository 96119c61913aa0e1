package com.jalbenex.soku.network;

import com.android.volley.Response;
import com.jalbenex.soku.util.MD5Util;

import org.json.JSONObject;

/**
 * 修改用户信息。
 */
public class UserInfoEditRequest extends BaseJsonAccountRequest {

	/**
	 * 构造器(传updkey和updvalue参数)
	 * 
	 * @param token
	 *            用户登录令牌
	 * @param userid
	 *            用户id
	 * @param updatekey
	 *            修改的字段
	 * @param desc
	 *            参与签名的值
	 * @param updatevalue
	 *            修改的值
	 * @param listener
	 *            响应监听器
	 * @param errorListener
	 *            错误监听器
	 */
	public UserInfoEditRequest(String token, int userid, String updatekey,
			String desc, String updatevalue, Response.Listener<JSONObject> listener,
			OnRequest errorListener) {
		// desc is signed but not sent in the query. sign = MD5(token + "2" + updatekey + desc +
		// userid + suffix). For example, token "t", key "nick", desc "x" and userid 7 sign
		// "t2nickx7" plus the suffix. updvalue is sent but not signed.
		super(Method.POST, String.format(
								"/user/profile/update.do?token=%s&type=2&userid=%s&updkey=%s&updvalue=%s&sign=%s",
								new Object[] {
										token,
										userid,
										updatekey,
										updatevalue,
										MD5Util.MD5(token
												+ "2"
												+ updatekey
												+ desc
												+ userid
												+ "SIGN_SALT_PLACEHOLDER") }), null,
								listener, errorListener);
	}

	/**
	 * 构造器(传comment参数)
	 * 
	 * @param token
	 *            用户登录令牌
	 * @param userid
	 *            用户id
	 * @param device
	 *            设备名称
	 * @param comment
	 *            备注
	 * @param listener
	 *            响应监听器
	 * @param errorListener
	 *            错误监听器
	 */
	public UserInfoEditRequest(String token, int userid, String device,
			String comment, Response.Listener<JSONObject> listener,
			OnRequest errorListener) {
		// device is signed but not sent, and comment is sent but not signed. Signing order is
		// device, token, "2", userid, suffix.
		super(Method.POST, String.format(
								"/user/profile/update.do?token=%s&type=2&userid=%s&comment=%s&sign=%s",
								new Object[] {
										token,
										userid,
										comment,
										MD5Util.MD5(device
												+ token
												+ "2"
												+ userid
												+ "SIGN_SALT_PLACEHOLDER") }), null,
								listener, errorListener);
	}

	/**
	 * 构造器(传updkey、updvalue、comment和desc参数)
	 * 
	 * @param token
	 *            用户登录令牌
	 * @param userid
	 *            用户id
	 * @param updatekey
	 *            修改的字段
	 * @param desc
	 *            描述
	 * @param updatevalue
	 *            修改的值
	 * @param device
	 *            设备名称
	 * @param comment
	 *            备注
	 * @param listener
	 *            响应监听器
	 * @param errorListener
	 *            错误监听器
	 */
	public UserInfoEditRequest(String token, int userid, String updatekey,
			String desc, String updatevalue, String device, String comment,
			Response.Listener<JSONObject> listener, OnRequest errorListener) {
		// Signing order is device, token, "2", updatekey, desc, userid, suffix. updvalue and
		// comment are sent but left out of the signature, and device is signed but not sent.
		super(Method.POST, String
								.format("/user/profile/update.do?token=%s&type=2&userid=%s&updkey=%s&updvalue=%s&comment=%s&desc=%s&sign=%s",
										new Object[] {
												token,
												userid,
												updatekey,
												updatevalue,
												comment,
												desc,
												MD5Util.MD5(device
														+ token
														+ "2"
														+ updatekey
														+ desc
														+ userid
                                                        + "SIGN_SALT_PLACEHOLDER") }), null,
								listener, errorListener);
	}

	/**
	 * 构造器(直接使用给定的地址)
	 * 
	 * @param url
	 *            请求地址
	 * @param listener
	 *            响应监听器
	 * @param errorListener
	 *            错误监听器
	 */
	public UserInfoEditRequest(String url, Response.Listener<JSONObject> listener,
			OnRequest errorListener) {
		// The url is used as given, so the caller must build the query and its sign.
		super(Method.POST, url, null, listener, errorListener);
	}

}
