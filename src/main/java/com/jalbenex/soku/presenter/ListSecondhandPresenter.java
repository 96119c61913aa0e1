package com.jalbenex.soku.presenter;

import android.app.Activity;

import com.jalbenex.soku.interface1.BaseInterface;

/**
 * Base for the second-hand list; initRequest also filters by city, getSort loads sort options.
 */
public abstract class ListSecondhandPresenter extends BasePresenter {

    public ListSecondhandPresenter(BaseInterface baseInterface) {
        super(baseInterface);
    }

    public abstract void initRequest(String tag, int categoryId, int siftId, int startPage, int pageSize, int sortCondition, int cityId);

    public abstract void getSort(String tag, Activity activity, int categoryId);
}
