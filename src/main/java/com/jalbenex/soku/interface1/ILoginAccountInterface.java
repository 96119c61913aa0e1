/*
 * Contract for an account login view: it has dialog show and hide, a string setter, int user
 * events, and a success call carrying a UserInfoRequestEntity with uid and token.
 */
package com.jalbenex.soku.interface1;

import com.jalbenex.soku.entity.UserInfoRequestEntity;

public interface ILoginAccountInterface extends BaseInterface {
	public void setMainAcitivityStr1(String str);

	public void showDialog();

	public void setAccountRequestSuccess(UserInfoRequestEntity myURE, int uid,
										 String token);

	public void userEvent(int i);

	public void iHideDialog();
}
