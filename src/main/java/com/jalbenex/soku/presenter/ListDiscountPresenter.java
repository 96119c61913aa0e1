package com.jalbenex.soku.presenter;

import android.app.Activity;

import com.jalbenex.soku.interface1.BaseInterface;

/**
 * Base for the discount list; netRequest pages by filters and getSort loads sort options per
 * service.
 */
public abstract class ListDiscountPresenter extends BasePresenter {

    public ListDiscountPresenter(BaseInterface baseInterface) {
        super(baseInterface);
    }

    public abstract void netRequest(String TAGS, int page, int sort, int areaId, int serviceId, int pagesize);
    public abstract void getSort(String TAGS, Activity activity, int serviceId);
}
