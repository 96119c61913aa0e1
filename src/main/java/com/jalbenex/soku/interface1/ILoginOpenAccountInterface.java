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
	 * Inserts the user and signs up in one step, so it needs the user's name, picture and gender.
	 */
	public void setInsertAndSignUp(LoginRequestEntity myLRE, String username,
									  String imgUrl, String gender);
	public void iHideDialog();
}
