package com.jalbenex.soku.interface1;

/**
 * View contract for the fourth tab: sign-in and its dialog.
 */
public interface IFFourthInterface extends BaseInterface{
    void signIn(String username, String password);
    void showDialog();
    void hideDialog();
}
