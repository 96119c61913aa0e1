package com.jalbenex.soku.presenter;

import android.app.Activity;

import com.jalbenex.soku.interface1.BaseInterface;

/**
 * Base for account login, sent with a device, a uid and a token.
 */
public abstract class LoginAccountPresenter extends BasePresenter {

    public LoginAccountPresenter(BaseInterface baseInterface) {
        super(baseInterface);
    }

    public abstract void netRequest(String tag, Activity cxt, String device, int uid, String token);
}
