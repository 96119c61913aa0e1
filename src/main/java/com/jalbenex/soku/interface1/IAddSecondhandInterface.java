package com.jalbenex.soku.interface1;

import java.io.File;

/**
 * Posting screen callbacks: waiting dialog, events, post button state, single image upload, back
 * navigation and a generic request failure.
 */
public interface IAddSecondhandInterface extends BaseInterface{
    void showWaitingDialog();
    void hideWaitingDialog();
    void userEvent(int type);
    void setTvPostEnable(boolean clickable);
    void uploadImg(File img, String url);
    void onBackPressed();
    void setRequestFailure();
}
