package com.jalbenex.soku.presenter;

import android.app.Activity;

import com.jalbenex.soku.interface1.BaseInterface;

/**
 * Base for post list pages, filtered by type and status.
 */
public abstract class FPostBaseListPresenter extends BasePresenter {
    public FPostBaseListPresenter(BaseInterface baseView) {
        super(baseView);
    }

    public abstract void loadData(String tag, Activity activity, int pageNumber, int pageCount, int typeid, int status);

}
