/*
 * Declares what a concrete presenter must supply: a request that posts one form string and a
 * request that fetches types, each given a tag and an Activity.
 */
package com.jalbenex.soku.presenter;

import android.app.Activity;

import com.jalbenex.soku.interface1.BaseInterface;

public abstract class AddForRentPresenter extends BasePresenter {
    public AddForRentPresenter(BaseInterface viewInterface) {
        super(viewInterface);
    }

    public abstract void netPostRequest(String tag, Activity activity, String form);

    public abstract void netTypeRequest(String tag, Activity activity);
}
