package com.jalbenex.soku.interface1;

import com.jalbenex.soku.entity.CarDetailEntity;

/**
 * Car detail contract: credentials sign-up and sign-in, follow icon clickability and selection,
 * contact button state and text, the CarDetailEntity, dialogs and events.
 */
public interface IDetailAutomobileInterface extends BaseInterface {
    void signUp(String username, String password);
    void signIn(String username, String password);
    /**
     * Matches Activity.isFinishing, so an Activity implementer already satisfies it.
     */
    boolean isFinishing();
    void setIvFocusClickable(boolean clickable);
    void setIvFocusSelected();
    void setIvFocusNotSelected();
    void setTvContactEnabled(boolean enable);
    void setTvContactText(String msg);
    void setEntity(CarDetailEntity entity);
    void showDialog();
    void hideDialog();
    void hideWaitingDialog();
    void showWaitingDialog();
    void userEvent(int type);
}
