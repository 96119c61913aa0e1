package com.jalbenex.soku.presenter;

import android.app.Activity;

import com.jalbenex.soku.interface1.BaseInterface;

/**
 * Base for the news list; initRequest pages by category and area, getSort loads sort options.
 */
public abstract class ListNewsPresenter extends BasePresenter {
    public ListNewsPresenter(BaseInterface baseInterface) {
        super(baseInterface);
    }

    public abstract void initRequest(String TAGS, int serviceId, int categoryId, int areaId, int page, int pageSize);

    public abstract void getSort(String TAGS, Activity activity, int serviceId);
}
