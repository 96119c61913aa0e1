package com.jalbenex.soku.presenter;

import android.app.Activity;

import com.jalbenex.soku.interface1.BaseInterface;

/**
 * Base for sign up with account, source, name and province.
 */
public abstract class LoginSignUpPresenter extends BasePresenter {

    public LoginSignUpPresenter(BaseInterface baseInterface) {
        super(baseInterface);
    }

    public abstract void netRequest(Activity context, String TAGS, String account, int source, String name, int province_id);
}
