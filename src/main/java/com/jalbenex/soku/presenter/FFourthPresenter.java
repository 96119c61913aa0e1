/*
 * Declares the abstract contract for the fourth tab's presenter: a concrete subclass implements
 * sign-in and sign-up from a name and password.
 */
package com.jalbenex.soku.presenter;

import android.app.Activity;

import com.jalbenex.soku.interface1.BaseInterface;

public abstract class FFourthPresenter extends BasePresenter {
    public FFourthPresenter(BaseInterface baseView) {
        super(baseView);
    }

    public abstract void signIn(Activity activity, String name,
                                String password);

    public abstract void signUp(Activity activity, String name,
                                String password);



}
