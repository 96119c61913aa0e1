package com.jalbenex.soku.presenter;

import android.app.Activity;

import com.jalbenex.soku.interface1.BaseInterface;

/**
 * Base for the food list; initRequest also filters by costs, getSort by service and category.
 */
public abstract class ListFoodPresenter extends BasePresenter {

    public ListFoodPresenter(BaseInterface baseInterface) {
        super(baseInterface);
    }

    public abstract void initRequest(String TAGS, int serviceId, int categoryId, int sort, int pager, int pageSize, int costs);

    public abstract void getSort(String TAGS, Activity activity, int serviceId, int categoryId);
}
