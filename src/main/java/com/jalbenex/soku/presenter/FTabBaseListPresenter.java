package com.jalbenex.soku.presenter;

import android.app.Activity;

import com.jalbenex.soku.interface1.BaseInterface;

/**
 * Base for tabbed list pages, filtered by code and type.
 */
public abstract class FTabBaseListPresenter extends BasePresenter {
    public FTabBaseListPresenter(BaseInterface baseView) {
        super(baseView);
    }

    public abstract void loadData(String token, Activity activity, int code, int page, int type);

}
