package com.jalbenex.soku.presenter;

import android.app.Activity;

import com.jalbenex.soku.interface1.BaseInterface;

/**
 * Base for the rent list; initRequest also filters by type, getSort loads sort options.
 */
public abstract class ListRentPresenter extends BasePresenter {

    public ListRentPresenter(BaseInterface baseInterface) {
        super(baseInterface);
    }

    public abstract void initRequest(String TAGS, int serviceId, int categoryId, int sort, int pager, int pageSize, int type);

    public abstract void getSort(String TAGS, Activity activity, int serviceId);
}
