package com.jalbenex.soku.presenter;

import android.app.Activity;

import com.jalbenex.soku.interface1.BaseInterface;

/**
 * Base for sign in with account, password and profile fields such as name, province and head icon.
 */
public abstract class LoginSignInPresenter extends BasePresenter {

    public LoginSignInPresenter(BaseInterface baseInterface) {
        super(baseInterface);
    }

    public abstract void netRequest(String TAGS, Activity cxt, String account, String password, int source, String name, int province_id, String headIcon);

}
