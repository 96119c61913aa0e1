package com.jalbenex.soku.interface1;

import java.io.File;

/**
 * Declares the same seven methods as IAddSecondhandInterface, with setRequestFailure rather than a
 * type-specific failure callback.
 */
public interface IAddSpotInterface extends BaseInterface{
    void showWaitingDialog();
    void hideWaitingDialog();
    void userEvent(int event);
    void setTvPostEnable(boolean clickable);
    void setRequestFailure();
    void uploadImg(File img, String url);
    void onBackPressed();
}
