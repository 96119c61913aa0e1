package com.jalbenex.soku.presenter;

import android.app.Activity;

import com.jalbenex.soku.interface1.BaseInterface;

/**
 * Base for sign up with user name and password, plus uid and token.
 */
public abstract class LoginSignUpPresenter extends BasePresenter {

    public LoginSignUpPresenter(BaseInterface baseInterface) {
        super(baseInterface);
    }

    public abstract void netRequest(Activity context, String username, String password, int uid, String token, int isNew);
}
