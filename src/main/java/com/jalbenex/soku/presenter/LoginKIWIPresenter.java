package com.jalbenex.soku.presenter;

import android.app.Activity;

import com.jalbenex.soku.interface1.BaseInterface;

/**
 * Base for login with a password and a user name.
 */
public abstract class LoginKIWIPresenter extends BasePresenter {

    public LoginKIWIPresenter(BaseInterface baseInterface) {
        super(baseInterface);
    }

    public abstract void netRequest(String tag, Activity cxt, String password, String username);
}
