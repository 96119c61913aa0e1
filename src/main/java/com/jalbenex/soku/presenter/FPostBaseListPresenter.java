package com.jalbenex.soku.presenter;

import android.app.Activity;

import com.jalbenex.soku.interface1.BaseInterface;

/**
 * Base for post list pages, filtered by location and category.
 */
public abstract class FPostBaseListPresenter extends BasePresenter {
    public FPostBaseListPresenter(BaseInterface baseView) {
        super(baseView);
    }

    public abstract void loadData(String token, Activity activity, int locationCode, int categoryId, int page, int categories);

}
