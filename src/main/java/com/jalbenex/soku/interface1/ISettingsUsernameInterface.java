/*
 * Adds calls to show and hide a waiting dialog to BaseInterface.
 */
package com.jalbenex.soku.interface1;

public interface ISettingsUsernameInterface extends BaseInterface {
    void showWattingDialog();
    void hideWattingDialog();
}
