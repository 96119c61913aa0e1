/*
 * Abstract contract for a news presenter: subclasses implement sign-in and sign-up, plus three
 * tagged loads for a guide recommendation, a recommendation from an id, and paging for more items.
 */
package com.jalbenex.soku.presenter;

import android.app.Activity;

import com.jalbenex.soku.interface1.BaseInterface;

public abstract class FNewsPresenter extends BasePresenter {
    public FNewsPresenter(BaseInterface baseView) {
        super(baseView);
    }

    public abstract void signIn(Activity activity, String username,
                                String password);

    public abstract void signUp(Activity activity, String username,
                                String password);

    public abstract void recommandGuide(String tag, Activity activity);

    /**
     * id is the item the next page starts from, and modelId picks the list.
     */
    public abstract void getMore(String tag, Activity activity, int id, int modelId);

    /**
     * Takes only an id, unlike getMore, which also needs a modelId.
     */
    public abstract void recommand(String tag, Activity activity, int id);

}
