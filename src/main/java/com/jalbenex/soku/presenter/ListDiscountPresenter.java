package com.jalbenex.soku.presenter;

import android.app.Activity;

import com.jalbenex.soku.interface1.BaseInterface;

/**
 * Base for the discount list; netRequest pages by filters and getSort loads sort options per
 * root id.
 */
public abstract class ListDiscountPresenter extends BasePresenter {

    public ListDiscountPresenter(BaseInterface baseInterface) {
        super(baseInterface);
    }

    public abstract void netRequest(String tag, int rootId, int id, int pageIndex, int pageSize, int orderType);
    public abstract void getSort(String tag, Activity activity, int rootid);
}
