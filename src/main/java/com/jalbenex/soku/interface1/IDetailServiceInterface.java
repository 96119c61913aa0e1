package com.jalbenex.soku.interface1;

import com.jalbenex.soku.entity.DetailServiceEntity;

/**
 * Service detail contract: sign-up and sign-in, follow icon clickability and int image, contact
 * button enablement and text, the DetailServiceEntity, dialogs and events.
 */
public interface IDetailServiceInterface extends BaseInterface
{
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
    void setEntity(DetailServiceEntity entity);
    void showDialog();
    void hideDialog();
    void hideWaitingDialog();
    void showWaitingDialog();
    void userEvent(int type);
}
