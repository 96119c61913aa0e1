package com.jalbenex.soku.presenter;

import android.app.Activity;

import com.jalbenex.soku.interface1.BaseInterface;

/**
 * Base for the recruit list, filtered by category and sift id, with sort options per category.
 */
public abstract class ListRecuritPresenter extends BasePresenter {

    public ListRecuritPresenter(BaseInterface baseInterface) {
        super(baseInterface);
    }

    public abstract void initRequest(String tag, int categoryId, int siftId, int startPage,
                                     int pageSize, int sortCondition, int regionId);

    public abstract void getSort(String tag, Activity activity, int categoryId);
}
