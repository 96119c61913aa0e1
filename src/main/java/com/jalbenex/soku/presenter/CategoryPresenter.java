/*
 * Declares four separate category fetches, so any concrete subclass must implement all four, even
 * on a screen that uses only some of them.
 */
package com.jalbenex.soku.presenter;

import android.app.Activity;

import com.jalbenex.soku.interface1.BaseInterface;

public abstract class CategoryPresenter extends BasePresenter {
    public CategoryPresenter(BaseInterface viewInterface) {
        super(viewInterface);
    }

    /**
     * Each of these four requests takes the same tag and Activity pair.
     */
    public abstract void netLifeRequest(String tag, Activity activity);

    /**
     * The same signature is used as for the life request, so callers can switch between these
     * fetches without changing their arguments.
     */
    public abstract void netFoodRequest(String tag, Activity activity);

    public abstract void netEntertainmentRequest(String tag, Activity activity);

    public abstract void netTripRequest(String tag, Activity activity);
}
