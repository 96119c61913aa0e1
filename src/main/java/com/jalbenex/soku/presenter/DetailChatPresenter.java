package com.jalbenex.soku.presenter;

import android.app.Activity;

import com.jalbenex.soku.entity.DetailChatEntity;
import com.jalbenex.soku.interface1.BaseInterface;

/**
 * Base for chat detail. It adds voting, comments and refresh to the usual detail actions.
 */
public abstract class DetailChatPresenter extends BasePresenter {
    public DetailChatPresenter(BaseInterface viewInterface) {
        super(viewInterface);
    }

    public abstract void init(String activityId, int id, int intType);

    /**
     * approve and disapprove share the same signature.
     */
    public abstract void approve(String activityId, Activity activity, int id, int intType);

    public abstract void disapprove(String activityId, Activity activity, int id, int intType);

    public abstract void contact(String activityId, Activity activity, int i, int id, DetailChatEntity detailChatEntity);

    public abstract void focus(String activityId, Activity activity, int id, int intType);

    public abstract void share(Activity activity, int id, int intType, DetailChatEntity businessDetailEntity);

    /**
     * currentPage and pagerSize are passed before the string argument.
     */
    public abstract void requestComment(String activityId, Activity activity, int id, int intType1, int currentPage, int pagerSize, String str);

    /**
     * refresh takes the same arguments as init, with no Activity.
     */
    public abstract void refresh(String activityId, int id, int intType);
}
