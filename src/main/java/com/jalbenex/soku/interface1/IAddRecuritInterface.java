/*
 * Declares the same six methods as IAddJobInterface, including the job request failure callback.
 */
package com.jalbenex.soku.interface1;

public interface IAddRecuritInterface extends BaseInterface{
    void showWaitingDialog();
    void hideWaitingDialog();
    void userEvent(int event);
    void setTvPostEnable(boolean clickable);
    void setJobRequestFailure();
    void onBackPressed();
}
