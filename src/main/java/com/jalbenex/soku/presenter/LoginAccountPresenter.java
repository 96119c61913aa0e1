package com.jalbenex.soku.presenter;

import android.app.Activity;

import com.jalbenex.soku.interface1.BaseInterface;

/**
 * Base for account login, sent with an id, a code and a token.
 */
public abstract class LoginAccountPresenter extends BasePresenter {

    public LoginAccountPresenter(BaseInterface baseInterface) {
        super(baseInterface);
    }

    public abstract void netRequest(String TAGS, Activity cxt, String id, int code, String token);
}
