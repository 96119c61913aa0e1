/*
 * Declares the one load a concrete order-list presenter must implement; status picks the orders
 * and pageNumber with pageCount select a page.
 */
package com.jalbenex.soku.presenter;

import android.app.Activity;

import com.jalbenex.soku.interface1.BaseInterface;

/**
 * Base for order list pages, filtered by status.
 */
public abstract class FOrderBaseListPresenter extends BasePresenter {
    public FOrderBaseListPresenter(BaseInterface baseView) {
        super(baseView);
    }

    public abstract void loadData(String tag, Activity activity, int status, int pageNumber, int pageCount);

}
