package com.jalbenex.soku.presenter;

import android.app.Activity;

import com.jalbenex.soku.interface1.BaseInterface;

/**
 * Base for the rent list; initRequest also filters by region, getSort loads sort options.
 */
public abstract class ListRentPresenter extends BasePresenter {

    public ListRentPresenter(BaseInterface baseInterface) {
        super(baseInterface);
    }

    public abstract void initRequest(String tag, int categoryId, int siftId, int regionId, int startPage, int pageSize, int sortCondition);

    public abstract void getSort(String tag, Activity activity, int categoryId);
}
