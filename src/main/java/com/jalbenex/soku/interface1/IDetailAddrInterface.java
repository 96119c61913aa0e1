package com.jalbenex.soku.interface1;

/**
 * Only two methods: show and hide a waiting dialog.
 */
public interface IDetailAddrInterface extends BaseInterface {
    void showWaitingDialog();
    void hideWaitingDialog();
}
