package com.jalbenex.soku.presenter;

import android.app.Activity;

import com.jalbenex.soku.interface1.BaseInterface;

/**
 * Base for the food list; initRequest also filters by auth, getSort by group and root id.
 */
public abstract class ListFoodPresenter extends BasePresenter {

    public ListFoodPresenter(BaseInterface baseInterface) {
        super(baseInterface);
    }

    public abstract void initRequest(String tag, int rootId, int groupId, int pageIndex, int pageSize, int orderType, int auth);

    public abstract void getSort(String tag, Activity activity, int groupId, int rootId);
}
