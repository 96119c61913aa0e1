package com.jalbenex.soku.presenter;

import android.app.Activity;

import com.jalbenex.soku.entity.RecuritDetailEntity;
import com.jalbenex.soku.interface1.BaseInterface;

/**
 * Base for recruit detail. It also loads related items.
 */
public abstract class DetailRecuritPresenter extends BasePresenter {
    public DetailRecuritPresenter(BaseInterface viewInterface) {
        super(viewInterface);
    }

    public abstract void init(String activityId, int id, int intType);

    /**
     * The entity is passed last, named id1.
     */
    public abstract void contact(String activityId, Activity activity, int id, int number, RecuritDetailEntity id1);

    public abstract void focus(String activityId, Activity activity, int id, int intType);

    public abstract void share(Activity activity, RecuritDetailEntity data, int type, int id1);

    public abstract void signUp(Activity activity, String editable, String trim);

    /**
     * Related items are requested with id2 as the last int.
     */
    public abstract void getRelatives(String activityId, int id, int intType, int id2);
}
