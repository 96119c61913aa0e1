/*
 * Abstract contract for the third tab's presenter, the same shape as the second tab's: sign-in,
 * sign-up and a tagged recommendation load, each left to a subclass.
 */
package com.jalbenex.soku.presenter;

import android.app.Activity;

import com.jalbenex.soku.interface1.BaseInterface;

public abstract class FThirdPresenter extends BasePresenter {
    public FThirdPresenter(BaseInterface baseView) {
        super(baseView);
    }

    public abstract void signIn(Activity activity, String username,
                                String password);

    public abstract void signUp(Activity activity, String username,
                                String password);
    public abstract void recommand(String tag,Activity activity);

}
