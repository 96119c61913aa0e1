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
     * The key names the upload target of the file.
     */
    void uploadImg(File img, String key);
    void onBackPressed();
    void setBrandRequestFailure();
}
