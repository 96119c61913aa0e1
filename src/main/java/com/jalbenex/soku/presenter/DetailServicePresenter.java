package com.jalbenex.soku.presenter;

import android.app.Activity;

import com.jalbenex.soku.entity.DetailServiceEntity;
import com.jalbenex.soku.interface1.BaseInterface;

/**
 * Base for service detail. Its type is named i or id1 rather than intType.
 */
public abstract class DetailServicePresenter extends BasePresenter {
    public DetailServicePresenter(BaseInterface viewInterface) {
        super(viewInterface);
    }

    public abstract void init(String activityId, int id, int i);

    /**
     * The entity, named id2, comes last.
     */
    public abstract void contact(String activityId, Activity activity, int id, int id1, DetailServiceEntity id2);

    public abstract void focus(String activityId, Activity activity, int id, int id1);

    /**
     * The entity comes before the ids.
     */
    public abstract void share(Activity activity, DetailServiceEntity data, int id, int id1);

    public abstract void signUp(Activity activity, String editable, String trim);
}
