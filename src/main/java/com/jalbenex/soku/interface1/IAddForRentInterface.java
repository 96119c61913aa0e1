/*
 * Posting screen callbacks: waiting dialog, post button enablement, user events, type request
 * failure and going back.
 */
package com.jalbenex.soku.interface1;

public interface IAddForRentInterface extends BaseInterface {
    void showWaitingDialog();
    void hideWaitingDialog();
    void userEvent(int type);
    void setTvPostEnable(boolean clickable);
    void setTypeRequestFailure();
    void onBackPressed();
}
