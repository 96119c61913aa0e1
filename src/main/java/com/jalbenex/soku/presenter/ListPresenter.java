package com.jalbenex.soku.presenter;

import android.app.Activity;

import com.jalbenex.soku.interface1.BaseInterface;

/**
 * Base for the generic list; initRequest pages with sort and area, getSort loads sort options per
 * service.
 */
public abstract class ListPresenter extends BasePresenter {

    public ListPresenter(BaseInterface baseInterface) {
        super(baseInterface);
    }

    public abstract void initRequest(String TAGS, int serviceId, int categoryId, int sort, int pager, int pageSize, int areaId);

    public abstract void getSort(String TAGS, Activity activity, int serId);
}
