/*
 * Posting screen callbacks: waiting dialog, user events, post button state, job request failure
 * and going back.
 */
package com.jalbenex.soku.interface1;

public interface IAddJobInterface extends BaseInterface {
    void showWaitingDialog();
    void hideWaitingDialog();
    void userEvent(int event);
    void setTvPostEnable(boolean clickable);
    void setJobRequestFailure();
    void onBackPressed();
}
