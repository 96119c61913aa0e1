package com.jalbenex.soku.interface1;

import com.jalbenex.soku.entity.EventDetailEntity;

/**
 * Event detail contract: follow icon, agree state, the EventDetailEntity, comment text and hint, a
 * pre-comment step taking two ints and a string, refresh result, load failure, setup and events.
 */
public interface IDetailEventInterface extends BaseInterface{
    void setIvFocusClickable(boolean clickable);
    void setIvFocusImg(int img);
    void setAgree(boolean agree);
    void setEvent(EventDetailEntity entity);
    void refresh();
    void setEtCommentText(String text);
    void setEtCommentHint(String hint);
    void preComment(int commResult, int rateables_id, String comment);
    void setRefreshRequstSuccess(String result);
    void loadFailed();
    void init();
    void userEvent(int type);
}
