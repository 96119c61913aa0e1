package com.jalbenex.soku.interface1;

import com.jalbenex.soku.entity.UserRateEntity;

import java.io.File;
import java.util.ArrayList;

/**
 * New-comment screen: waiting and upload dialogs, user events, multi-file upload to a URL, and the
 * user's rating status delivered as a UserRateEntity.
 */
public interface ICommentNewInterface extends BaseInterface{
    void showWattingDialog();
    void hideWattingDialog();
    void userEvent(int type);
    void uploadImgs(ArrayList<File> list, String url);
    void hideUpLoadDialog();
    void setRateStatusRequestSuccess(UserRateEntity entity);
}
