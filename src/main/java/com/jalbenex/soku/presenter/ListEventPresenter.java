/*
 * Declares two requests for subclasses to implement: initRequest, taking a root id, an id, paging
 * and an order type, and getSort, taking a root id.
 */
package com.jalbenex.soku.presenter;

import android.app.Activity;

import com.jalbenex.soku.interface1.BaseInterface;

public abstract class ListEventPresenter extends BasePresenter {

    public ListEventPresenter(BaseInterface baseInterface) {
        super(baseInterface);
    }

    public abstract void initRequest(String tag, int rootId, int id, int pageNumber, int pageCount, int orderType);

    public abstract void getSort(String tag, Activity activity, int rootid);
}
