package com.jalbenex.soku.interface1;

import com.jalbenex.soku.entity.DetailJobEntity;

/**
 * Job detail contract: sign-up and sign-in, follow icon set by an int image, contact button state
 * and text, the DetailJobEntity, dialogs and events.
 */
public interface IDetailJobInterface extends BaseInterface{
    void signUp(String username, String password);
    void signIn(String username, String password);
    /**
     * Same signature as Activity.isFinishing, inherited by any Activity implementer.
     */
    boolean isFinishing();
    void setIvFocusClickable(boolean clickable);
    void setIvFocusImg(int focus);
    void setTvContactEnable(boolean enable);
    void setTvContactText(String msg);
    void setEntity(DetailJobEntity entity);
    void showDialog();
    void hideDialog();
    void hideWaitingDialog();
    void showWaitingDialog();
    void userEvent(int type);
}
