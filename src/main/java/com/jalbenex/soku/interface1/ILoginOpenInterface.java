package com.jalbenex.soku.interface1;

import cn.sharesdk.framework.Platform;

/**
 * Entry point for third party login through a ShareSDK Platform.
 */
public interface ILoginOpenInterface {
	/**
	 * Coordinates travel as strings, not numbers.
	 */
	public void iLoginOpen(Platform plat,String type,String deviceToken,String lat,String lon,String uid);

}
