package com.jalbenex.soku.presenter;

import android.app.Activity;

import com.jalbenex.soku.interface1.BaseInterface;

/**
 * Base for the news list; initRequest pages by root id and category, getSort loads sort options.
 */
public abstract class ListNewsPresenter extends BasePresenter {
    public ListNewsPresenter(BaseInterface baseInterface) {
        super(baseInterface);
    }

    public abstract void initRequest(String tag, int rootId, int categoryId, int pageIndex, int pageSize, int orderType);

    public abstract void getSort(String tag, Activity activity, int rootid);
}
