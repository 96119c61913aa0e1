package com.jalbenex.soku.interface1;

import com.jalbenex.soku.entity.LoginRequestEntity;

/**
 * View contract for third party login and the sign up that may follow.
 */
public interface ILoginOpenAccountInterface extends BaseInterface {

	public void setDevice(String str);

	public void setMyLRE(LoginRequestEntity myLRE);

	public void setSignUp(LoginRequestEntity myLRE);

	/**
	 * Inserts the user and signs up in one step, so it needs credentials and device number.
	 */
	public void setInsertAndSignUp(LoginRequestEntity myLRE, String accId,
									  String pwd, String deviceNumber);
}
