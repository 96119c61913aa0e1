/*
 * Declares a presenter that loads one detail record by its int id, given a tag and the hosting
 * Activity.
 */
package com.jalbenex.soku.presenter;

import android.app.Activity;

import com.jalbenex.soku.interface1.BaseInterface;

public abstract class CouponDetailPresenter extends BasePresenter {
    public CouponDetailPresenter(BaseInterface viewInterface) {
        super(viewInterface);
    }

    public abstract void netRequest(String tag, Activity activity, int id);
}
