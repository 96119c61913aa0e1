package com.jalbenex.soku.presenter;

import android.app.Activity;

import com.jalbenex.soku.interface1.BaseInterface;

/**
 * Base for sign in with user name and password, plus device, uid and token.
 */
public abstract class LoginSignInPresenter extends BasePresenter {

    public LoginSignInPresenter(BaseInterface baseInterface) {
        super(baseInterface);
    }

    public abstract void netRequest(String tag, Activity cxt, String username, String password, int isNew, String device, int uid, String token);

}
