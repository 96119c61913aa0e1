package com.jalbenex.soku.presenter;

import android.app.Activity;

import com.jalbenex.soku.interface1.BaseInterface;

/**
 * Base for the for-rent list; initRequest also filters by location code, getSort loads sort
 * options.
 */
public abstract class ListForRentPresenter extends BasePresenter {

    public ListForRentPresenter(BaseInterface baseInterface) {
        super(baseInterface);
    }

    public abstract void initRequest(String tag, int rootId, int id, int localCode, int pageIndex, int pageSize, int orderType);

    public abstract void getSort(String tag, Activity activity, int rootid);
}
