package com.jalbenex.soku.interface1;

import java.io.File;
import java.util.ArrayList;

/**
 * Comment submit screen: waiting dialog, submit button enablement, user events, and uploading
 * several image files to one URL.
 */
public interface ICommentChatInterface extends BaseInterface{
    void showWaitingDialog();
    void hideWaitingDialog();
    void setTvSubmitEnable(boolean clickable);
    void uploadImgs(ArrayList<File> imgs, String url);
    void userEvent(int type);
}
