package com.jalbenex.soku.presenter;

import android.app.Activity;

import com.jalbenex.soku.entity.NewsDetailEntity;
import com.jalbenex.soku.interface1.BaseInterface;

/**
 * Base for news detail. It has the largest set of detail actions, including related items.
 */
public abstract class DetailNewsPresenter extends BasePresenter {
    public DetailNewsPresenter(BaseInterface viewInterface) {
        super(viewInterface);
    }

    public abstract void init(String activityId, int id, int intType);

    public abstract void approve(String activityId, Activity activity, int id, int intType);

    public abstract void disapprove(String activityId, Activity activity, int id, int intType);

    public abstract void refresh(String activityId, int id, int intType);

    /**
     * Here the id comes before intType and paging. Event detail uses a different order.
     */
    public abstract void requestComment(String activityId, Activity activity, int id, int intType, int currentPage, int pagerSize, String str);

    public abstract void share(Activity activity, NewsDetailEntity entity, int type, int nType);

    /**
     * The id1 argument is last, after the entity and type.
     */
    public abstract void singleShare(String activityId, Activity activity, NewsDetailEntity entity, int type, int id1);

    public abstract void focus(String activityId, Activity activity, int id, int intType);

    /**
     * Related items are requested by id, intType and id1.
     */
    public abstract void getRelatives(String activityId, int id, int intType, int id1);
}
