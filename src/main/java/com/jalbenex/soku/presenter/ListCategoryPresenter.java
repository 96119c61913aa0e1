/*
 * Declares two requests for subclasses to implement: a paged list request with sort, type and auth
 * values, and a sort request, both taking an Activity, a root id and a group id.
 */
package com.jalbenex.soku.presenter;

import android.app.Activity;

import com.jalbenex.soku.interface1.BaseInterface;

public abstract class ListCategoryPresenter extends BasePresenter {

    public ListCategoryPresenter(BaseInterface baseInterface) {
        super(baseInterface);
    }

    public abstract void getData(String tag, Activity activity, int rootid, int groupId, int pagenumber, int pagecount, int sorttype, int type, int auth);

    public abstract void getSort(String tag, Activity activity, int rootid, int groupId, int groupCount);
}
