package com.jalbenex.soku.presenter;

import android.app.Activity;

import com.jalbenex.soku.entity.EventDetailEntity;
import com.jalbenex.soku.interface1.BaseInterface;

/**
 * Base for event detail. It offers single-item sharing and general sharing separately.
 */
public abstract class DetailEventPresenter extends BasePresenter {
    public DetailEventPresenter(BaseInterface viewInterface) {
        super(viewInterface);
    }

    public abstract void init(String activityId, int id, int intType);

    public abstract void approve(String activityId, Activity activity, int id, int intType);

    public abstract void disapprove(String activityId, Activity activity, int id, int intType);

    /**
     * Here the string comes before the id, unlike chat detail's requestComment.
     */
    public abstract void requestComment(String activityId, Activity activity, String str, int id, int intType1, int pageNumber, int pageSize1);

    /**
     * singleShare needs the activity id. share does not.
     */
    public abstract void singleShare(String activityId, Activity activity, EventDetailEntity str, int type, int intType1);

    public abstract void share(Activity activity, int nType, EventDetailEntity entity);

    public abstract void refresh(String activityId, int id, int intType);

    /**
     * focus takes no type, unlike other detail presenters.
     */
    public abstract void focus(String activityId, Activity activity, int id);
}
