/*
 * Shows and hides a waiting dialog, like the description settings contract.
 */
package com.jalbenex.soku.interface1;

public interface ISettingsResetPwdInterface extends BaseInterface {
	public void showWattingDialog();
	public void hideWattingDialog();

}
