package com.jalbenex.soku.interface1;

import java.io.File;

/**
 * Enrolment screen callbacks: waiting dialog, uploading one image file to a URL, and going back.
 */
public interface IEnrollMsgInterface extends BaseInterface{
    void showWaitingDialog();
    void hideWaitingDialog();
    void uploadImg(File img, String url);
    void onBackPressed();
}
