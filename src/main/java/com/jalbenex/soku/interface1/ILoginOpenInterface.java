package com.jalbenex.soku.interface1;

import cn.sharesdk.framework.Platform;

/**
 * Entry point for third party login through a ShareSDK Platform.
 */
public interface ILoginOpenInterface {
	/**
	 * Takes the platform's stored profile: unionid, openid, nickname, avatar and gender.
	 */
	public void iLoginOpen(Platform platform,String unionid,String openid,String nickname,String headimg,String sex);

}
