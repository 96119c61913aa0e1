package com.jalbenex.soku.presenter;

import android.app.Activity;

import com.jalbenex.soku.interface1.BaseInterface;

/**
 * Base for the for-rent list; initRequest also filters by status, getSort loads sort options.
 */
public abstract class ListForRentPresenter extends BasePresenter {

    public ListForRentPresenter(BaseInterface baseInterface) {
        super(baseInterface);
    }

    public abstract void initRequest(String TAGS, int serviceId, int categoryId, int sort, int pager, int pageSize, int status);

    public abstract void getSort(String TAGS, Activity activity, int serviceId);
}
