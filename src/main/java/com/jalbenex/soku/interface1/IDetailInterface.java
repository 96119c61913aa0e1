package com.jalbenex.soku.interface1;

/**
 * Generic detail contract without an entity type: setup, sign-up and sign-in, follow icon state,
 * contact button, dialogs, events, and a raw result string.
 */
public interface IDetailInterface extends BaseInterface {
    void signUp(String username, String password);

    void init();

    void signIn(String username, String password);

    /**
     * Matches Activity.isFinishing, so an Activity implementer already provides it.
     */
    boolean isFinishing();

    void setIvFocusClickable(boolean clickable);

    void setIvFocusSelected();

    void setIvFocusNotSelected();

    void setTvContactEnable(boolean enable);

    void setTvContactText(String msg);

    void showDialog();

    void hideDialog();

    void hideWaitingDialog();

    void showWaitingDialog();

    void userEvent(int type);

    void setData(String result);
}
