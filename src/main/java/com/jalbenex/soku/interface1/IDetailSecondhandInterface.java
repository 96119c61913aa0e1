package com.jalbenex.soku.interface1;

import com.jalbenex.soku.entity.SecondhandDetailEntity;

/**
 * Secondhand detail contract: sign-up and sign-in, follow icon clickability and int image, contact
 * button enablement and text, the SecondhandDetailEntity, dialogs and events.
 */
public interface IDetailSecondhandInterface extends BaseInterface{
    void signUp(String username, String password);
    void signIn(String username, String password);
    /**
     * Matches Activity.isFinishing, so an implementing Activity needs no extra code.
     */
    boolean isFinishing();
    void setIvFocusClickable(boolean clickable);
    void setIvFocusImg(int focus);
    void setTvContactEnable(boolean enable);
    void setTvContactText(String msg);
    void setEntity(SecondhandDetailEntity entity);
    void showDialog();
    void hideDialog();
    void hideWaitingDialog();
    void showWaitingDialog();
    void userEvent(int type);
}
