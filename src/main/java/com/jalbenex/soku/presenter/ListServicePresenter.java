package com.jalbenex.soku.presenter;

import android.app.Activity;

import com.jalbenex.soku.interface1.BaseInterface;

/**
 * Base for the service list; initRequest pages by category and area, getSort loads sort options.
 */
public abstract class ListServicePresenter extends BasePresenter {

    public ListServicePresenter(BaseInterface baseInterface) {
        super(baseInterface);
    }

    public abstract void initRequest(String TAGS, int serviceId, int categoryId, int pager, int pageSize, int areaId);

    public abstract void getSort(String TAGS, Activity activity, int serviceId);
}
