package com.jalbenex.soku.interface1;

import java.io.File;

/**
 * Posting screen callbacks: waiting dialog, events, post button state, type request failure,
 * single image upload and back navigation.
 */
public interface IAddRentInterface extends BaseInterface{
    void showWaitingDialog();
    void hideWaitingDialog();
    void userEvent(int event);
    void setTvPostEnable(boolean clickable);
    void setTypeRequestFailure();
    void uploadImg(File img, String url);
    void onBackPressed();

}
