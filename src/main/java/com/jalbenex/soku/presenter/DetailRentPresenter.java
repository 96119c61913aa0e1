package com.jalbenex.soku.presenter;

import android.app.Activity;

import com.jalbenex.soku.entity.RentDetailEntity;
import com.jalbenex.soku.interface1.BaseInterface;

/**
 * Base for rent detail. It mirrors for-rent detail's parameter order.
 */
public abstract class DetailRentPresenter extends BasePresenter {
    public DetailRentPresenter(BaseInterface viewInterface) {
        super(viewInterface);
    }

    public abstract void init(String activityId, int id, int intType);

    /**
     * The int, then the entity, then the id.
     */
    public abstract void contact(String activityId, Activity activity, int i, RentDetailEntity id1, int id);

    public abstract void focus(String activityId, Activity activity, int id, int intType);

    public abstract void share(Activity activity, int type, int intType, RentDetailEntity entity);

    public abstract void signUp(Activity activity, String editable, String trim);
}
