/*
 * Abstract contract for the second tab's presenter: subclasses implement sign-in and sign-up from
 * a username and password, plus a tagged recommendation load that needs only the activity.
 */
package com.jalbenex.soku.presenter;

import android.app.Activity;

import com.jalbenex.soku.interface1.BaseInterface;

public abstract class FSecondPresenter extends BasePresenter {
    public FSecondPresenter(BaseInterface baseView) {
        super(baseView);
    }

    public abstract void signIn(Activity activity, String username,
                                String password);

    public abstract void signUp(Activity activity, String username,
                                String password);
    public abstract void recommand(String tag,Activity activity);

}
