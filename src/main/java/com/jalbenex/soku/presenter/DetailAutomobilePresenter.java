package com.jalbenex.soku.presenter;

import android.app.Activity;

import com.jalbenex.soku.entity.CarDetailEntity;
import com.jalbenex.soku.interface1.BaseInterface;

/**
 * Base for car detail. The entity is passed into share and contact after loading.
 */
public abstract class DetailAutomobilePresenter extends BasePresenter {
    public DetailAutomobilePresenter(BaseInterface viewInterface) {
        super(viewInterface);
    }

    /**
     * Loads by id and intType. Other actions expect the loaded entity.
     */
    public abstract void netInitRequest(String activityId, int id, int intType);

    public abstract void focus(String activityId, Activity activity, int id, int intType);

    public abstract void share(Activity activity, CarDetailEntity carDetailEntity, int intType);

    /**
     * signUp takes two strings, editable and trim, with no id.
     */
    public abstract void signUp(Activity activity, String editable, String trim);

    public abstract void contact(String activityId, Activity activity, int id, CarDetailEntity carDetailEntity);
}
