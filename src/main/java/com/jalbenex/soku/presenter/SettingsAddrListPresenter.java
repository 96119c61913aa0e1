package com.jalbenex.soku.presenter;

import com.jalbenex.soku.interface1.BaseInterface;

/**
 * Loads the saved address list for the logged-in user.
 */
public abstract class SettingsAddrListPresenter extends BasePresenter {

    public SettingsAddrListPresenter(BaseInterface iView) {
        super(iView);
    }

    public abstract void getData(final String tag);
}
