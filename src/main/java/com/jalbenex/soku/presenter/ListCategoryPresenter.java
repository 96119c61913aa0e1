package com.jalbenex.soku.presenter;

import android.app.Activity;

import com.jalbenex.soku.interface1.BaseInterface;

/**
 * Base for category lists; getData loads a page, getSort loads the sort options for the same
 * filters.
 */
public abstract class ListCategoryPresenter extends BasePresenter {

    public ListCategoryPresenter(BaseInterface baseInterface) {
        super(baseInterface);
    }

    public abstract void getData(String TAGS, Activity activity, int pager, int count, int sort, int service_id, int area_id, int category_id, int type);

    public abstract void getSort(String TAGS, Activity activity, int categoryId, int areaId, int serviceId);
}
