package com.jalbenex.soku.interface1;

/**
 * View contract for the first tab: sign-in and its dialog.
 */
public interface IFFirstInterface extends BaseInterface{
    void signIn(String username, String password);
    void showDialog();
    void hideDialog();
}
