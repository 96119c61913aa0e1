package com.jalbenex.soku.interface1;

/**
 * Sign-in here takes a password, not an SMS code.
 */
public interface IFFirstInterface extends BaseInterface{
    void signIn(String payload, String password);
    void showDialog();
    void hideDialog();
}
