package com.jalbenex.soku.interface1;

import java.io.File;

/**
 * Callbacks for the car posting screen.
 */
public interface IAddAutomobileInterface extends BaseInterface{
    void showWaitingDialog();
    void hideWaitingDialog();
    void userEvent(int type);
    void setTvPostEnable(boolean clickable);
    /**
     * The url is the query string the file is uploaded with.
     */
    void uploadImg(File img, String url);
    void onBackPressed();
    void setBrandRequestFailure();
}
