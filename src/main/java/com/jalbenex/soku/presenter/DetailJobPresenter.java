package com.jalbenex.soku.presenter;

import android.app.Activity;

import com.jalbenex.soku.entity.DetailJobEntity;
import com.jalbenex.soku.interface1.BaseInterface;

/**
 * Base for job detail. Its share puts the entity first.
 */
public abstract class DetailJobPresenter extends BasePresenter {
    public DetailJobPresenter(BaseInterface viewInterface) {
        super(viewInterface);
    }

    public abstract void init(String activityId, int id, int intType);

    public abstract void contact(String activityId, Activity activity, int id, int i, DetailJobEntity name);

    public abstract void focus(String activityId, Activity activity, int id, int intType);

    /**
     * The entity comes before type and id1.
     */
    public abstract void share(Activity activity, DetailJobEntity data, int type, int id1);

    /**
     * Same signature as the other detail signUp methods.
     */
    public abstract void signUp(Activity activity, String editable, String trim);
}
