package com.jalbenex.soku.interface1;

import com.jalbenex.soku.entity.DetailChatEntity;

/**
 * Chat post detail contract: follow icon image and clickability, agree state, the
 * DetailChatEntity, comment box text and hint, the reply target, delete and submit enablement, raw
 * result strings for data and refresh, and dialogs.
 */
public interface IDetailChatInterface extends BaseInterface {
    /**
     * Same signature as Activity.isFinishing, so an Activity implementer needs no extra code.
     */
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
     * Takes the reply target: the comment id and the replied user's uid and name.
     */
    void preComment(int commentId, int replyUid, String replyUsername);

    void setTvDelEnable(boolean isEnable);

    void setData(String result);

    void setRefreshRequestSuccess(String result);


    void showDialog();

    void hideDialog();

    void hideWaitingDialog();

    void showWaitingDialog();

    void userEvent(int type);
}
