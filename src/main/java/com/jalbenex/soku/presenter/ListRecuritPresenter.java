package com.jalbenex.soku.presenter;

import android.app.Activity;

import com.jalbenex.soku.interface1.BaseInterface;

/**
 * Base for the recruit list, filtered by a first and a second category level, with sort options
 * per service.
 */
public abstract class ListRecuritPresenter extends BasePresenter {

    public ListRecuritPresenter(BaseInterface baseInterface) {
        super(baseInterface);
    }

    public abstract void initRequest(String TAGS, int serviceId, int firstCategoryId, int secondCategoryId,
                                     int sort, int pager, int pageSize);

    public abstract void getSort(String TAGS, Activity activity, int serviceId);
}
