/*
 * Posting screen callbacks: waiting dialog, user events, uploading one image file to a URL, type
 * request failure, post button state and back.
 */
package com.jalbenex.soku.interface1;

import java.io.File;

public interface IAddInterface extends BaseInterface{
    void showWaitingDialog();
    void userEvent(int evnet);
    void uploadImg(File img, String url);
    void hideWaitingDialog();
    void setTypeRequestFailure();
    void setTvPostEnable(boolean clickable);
    void onBackPressed();
}
