/*
 * Only hides the waiting dialog; it has no matching show call.
 */
package com.jalbenex.soku.interface1;

public interface ISettingsGenderInterface extends BaseInterface {
    void hideWattingDialog();

}
