/*
 * Declares one request for subclasses to implement, loadData, taking an Activity, a page, a count
 * and an article id.
 */
package com.jalbenex.soku.presenter;

import android.app.Activity;

import com.jalbenex.soku.interface1.BaseInterface;

public abstract class ListFocusNewsPresenter extends BasePresenter {

    public ListFocusNewsPresenter(BaseInterface baseInterface) {
        super(baseInterface);
    }

    public abstract void loadData(String TAGS, Activity activity, int pager, int count, int articleId);
}
