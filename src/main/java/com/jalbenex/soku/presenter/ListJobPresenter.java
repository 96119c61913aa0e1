package com.jalbenex.soku.presenter;

import android.app.Activity;

import com.jalbenex.soku.interface1.BaseInterface;

/**
 * Base for the job list; initRequest pages by area and category, getSort loads sort options.
 */
public abstract class ListJobPresenter extends BasePresenter {

    public ListJobPresenter(BaseInterface baseInterface) {
        super(baseInterface);
    }

    public abstract void initRequest(String TAGS, int serviceId, int areaId, int categoryId, int pager, int pageSize);

    public abstract void getSort(String TAGS, Activity activity, int serviceId);
}
