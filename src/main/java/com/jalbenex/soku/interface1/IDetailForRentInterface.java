package com.jalbenex.soku.interface1;

import com.jalbenex.soku.entity.ForRentDetailEntity;

/**
 * Rental detail contract: sign-up and sign-in, follow icon clickability and selection, contact
 * button state and text, the ForRentDetailEntity, dialogs and events.
 */
public interface IDetailForRentInterface extends BaseInterface{
    void signUp(String username, String password);
    void signIn(String username, String password);
    /**
     * Same signature as Activity.isFinishing, which an Activity implementer inherits.
     */
    boolean isFinishing();
    void setIvFocusClickable(boolean clickable);
    void setIvFocusSelected();
    void setIvFocusNotSelected();
    void setTvContactEnable(boolean enable);
    void setTvContactText(String msg);
    void setEntity(ForRentDetailEntity entity);
    void showDialog();
    void hideDialog();
    void hideWaitingDialog();
    void showWaitingDialog();
    void userEvent(int type);
}
