/*
 * Hands the view a username, password, int uid, token and an int isNew value.
 */
package com.jalbenex.soku.interface1;

public interface ILoginSignUpInterface extends BaseInterface {
	public void iShowDialog();

	public void iHideDialog();

	public void iSignIn(String username, String password, int uid, String token, int isNew);

}
