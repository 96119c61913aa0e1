package com.jalbenex.soku.presenter;

import android.app.Activity;

import com.jalbenex.soku.interface1.BaseInterface;

/**
 * Base for the service list; initRequest pages by category and sift id, getSort loads sort options.
 */
public abstract class ListServicePresenter extends BasePresenter {

    public ListServicePresenter(BaseInterface baseInterface) {
        super(baseInterface);
    }

    public abstract void initRequest(String tag, int categoryId, int siftId, int startPage, int pageSize, int sortCondition);

    public abstract void getSort(String tag, Activity activity, int categoryId);
}
