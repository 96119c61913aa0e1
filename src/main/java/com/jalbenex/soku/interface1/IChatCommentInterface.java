package com.jalbenex.soku.interface1;

import java.io.File;
import java.util.ArrayList;

/**
 * Callbacks for posting a chat comment with several images.
 */
public interface IChatCommentInterface extends BaseInterface{
    void showWattingDialog();
    void hideWattingDialog();
    void hideUpLoadDialog();
    void userEvent(int type);
    /**
     * Uploads every file in the list in one request.
     */
    void uploadImgs(ArrayList<File> imgs, String url);
}
