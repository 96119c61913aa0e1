package com.jalbenex.soku.presenter;

import android.app.Activity;

import com.jalbenex.soku.interface1.BaseInterface;

/**
 * Base for login with an id and a second string value.
 */
public abstract class LoginKIWIPresenter extends BasePresenter {

    public LoginKIWIPresenter(BaseInterface baseInterface) {
        super(baseInterface);
    }

    public abstract void netRequest(String TAGS, Activity cxt, String id, String p);
}
