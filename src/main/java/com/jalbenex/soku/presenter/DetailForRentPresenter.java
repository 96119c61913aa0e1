package com.jalbenex.soku.presenter;

import android.app.Activity;

import com.jalbenex.soku.entity.ForRentDetailEntity;
import com.jalbenex.soku.interface1.BaseInterface;

/**
 * Base for for-rent detail. contact takes the entity before the id.
 */
public abstract class DetailForRentPresenter extends BasePresenter {
    public DetailForRentPresenter(BaseInterface viewInterface) {
        super(viewInterface);
    }

    public abstract void init(String activityId, int id, int intType);

    /**
     * The entity sits between the two ints.
     */
    public abstract void contact(String activityId, Activity activity, int i, ForRentDetailEntity id1, int id);

    public abstract void focus(String activityId, Activity activity, int id, int intType);

    /**
     * The type ints come before the entity.
     */
    public abstract void share(Activity activity, int type, int intType, ForRentDetailEntity entity);

    public abstract void signUp(Activity activity, String editable, String trim);
}
