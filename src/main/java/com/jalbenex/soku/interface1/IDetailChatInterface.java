package com.jalbenex.soku.interface1;

import com.jalbenex.soku.entity.DetailChatEntity;

/**
 * Callbacks for the chat detail screen, covering focus, likes, comments and refresh.
 */
public interface IDetailChatInterface extends BaseInterface {
    boolean isFinishing();

    void setIvFocusClickable(boolean clickable);

    void setIvFocusImg(int resource);

    void setAgree(boolean res);

    void setEntity(DetailChatEntity entity);

    void refresh();

    void setSubmitEnabled(boolean clickable);

    void setetCommentHint(String hint);

    void setEtCommentText(String text);

    /**
     * Takes a type code, a rateables id and the comment text.
     */
    void preComment(int type, int rateables_id, String comment);

    /**
     * The parameter enables or disables the delete control.
     */
    void setTvDelEnable(boolean monitorType);

    void setData(String result);

    void setRefreshRequestSuccess(String result);


    void showDialog();

    void hideDialog();

    void hideWaitingDialog();

    void showWaitingDialog();

    void userEvent(int type);
}
