package com.jalbenex.soku.presenter;

import android.app.Activity;

import com.jalbenex.soku.interface1.BaseInterface;

/**
 * Base for tabbed list pages, filtered by root id.
 */
public abstract class FTabBaseListPresenter extends BasePresenter {
    public FTabBaseListPresenter(BaseInterface baseView) {
        super(baseView);
    }

    public abstract void loadData(String tag, Activity activity, int pageNumber, int pageCount, int rootId);

}
