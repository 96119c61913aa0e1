package com.jalbenex.soku.presenter;

import android.app.Activity;

import com.jalbenex.soku.interface1.BaseInterface;

/**
 * News presenter base: sign-in and sign-up, recommendations and loading more items.
 */
public abstract class FNewsPresenter extends BasePresenter {
    public FNewsPresenter(BaseInterface baseView) {
        super(baseView);
    }

    public abstract void signIn(Activity activity, String phoneNum,
                                String password);

    public abstract void signUp(Activity activity, String phoneNum,
                                String password);

    public abstract void recommandGuide(String token, Activity activity);

    /**
     * locationCode and categories narrow the items that are loaded.
     */
    public abstract void getMore(String token, Activity activity, int locationCode, int categories);

    public abstract void recommand(String token, Activity activity, int type);

}
