package com.jalbenex.soku.presenter;

import android.app.Activity;

import com.jalbenex.soku.interface1.BaseInterface;

/**
 * Base for the generic list; initRequest pages with a sift id, region and sort condition, getSort
 * loads sort options per category.
 */
public abstract class ListPresenter extends BasePresenter {

    public ListPresenter(BaseInterface baseInterface) {
        super(baseInterface);
    }

    public abstract void initRequest(String tag, int categoryId, int siftId, int regionId, int startPage, int pageSize, int sortCondition);

    public abstract void getSort(String tag, Activity activity, int categoryId);
}
