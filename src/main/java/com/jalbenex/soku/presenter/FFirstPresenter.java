package com.jalbenex.soku.presenter;

import android.app.Activity;

import com.jalbenex.soku.interface1.BaseInterface;

/**
 * Base for the first tab's presenter; subclasses supply sign-in and sign-up for a user name and
 * password.
 */
public abstract class FFirstPresenter extends BasePresenter {
    public FFirstPresenter(BaseInterface baseView) {
        super(baseView);
    }

    public abstract void signIn(Activity activity, String name,
                                String password);

    public abstract void signUp(Activity activity, String name,
                                String password);



}
