/*
 * Its only members of its own show and hide a waiting dialog.
 */
package com.jalbenex.soku.interface1;

public interface ISettingsDescInterface extends BaseInterface {
	public void showWattingDialog();

	public void hideWattingDialog();



}
