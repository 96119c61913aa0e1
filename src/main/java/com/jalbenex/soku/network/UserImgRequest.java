package com.jalbenex.soku.network;

import com.android.volley.Response;

/**
 * 获取用户头像。
 */
public class UserImgRequest extends BaseStringRequest {

	/**
	 * 构造器
	 * 
	 * @param userid
	 *            用户id
	 * @param str
	 *            未使用
	 * @param listenerString
	 *            响应监听器
	 * @param errorListener
	 *            错误监听器
	 */
	public UserImgRequest(int userid, String str,
			Response.Listener<String> listenerString, OnRequest errorListener) {
		// Fixed type=2 and the user id go into the query string; str is not used.
		super(Method.GET, "http://account.example", "/user/profile/imgSrc.do?type=2&userid="
				+ userid, listenerString, errorListener);
	}
}
