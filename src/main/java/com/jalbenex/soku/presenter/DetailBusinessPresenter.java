package com.jalbenex.soku.presenter;

import android.app.Activity;

import com.jalbenex.soku.entity.BusinessDetailEntity;
import com.jalbenex.soku.interface1.BaseInterface;

/**
 * Base for business detail. It follows the same init, contact, focus, share and signUp set as
 * other detail screens.
 */
public abstract class DetailBusinessPresenter extends BasePresenter {
    public DetailBusinessPresenter(BaseInterface viewInterface) {
        super(viewInterface);
    }

    public abstract void init(String activityId, int id, int intType);

    /**
     * Despite its name, strName is an int here, and str is the entity.
     */
    public abstract void contact(String activityId, Activity activity, int strName, int id, BusinessDetailEntity str);

    public abstract void focus(String activityId, Activity activity, int id, int intType);

    /**
     * Here the ids come before the entity, unlike car detail's share.
     */
    public abstract void share(Activity activity, int id, int intType, BusinessDetailEntity businessDetailEntity);

    public abstract void signUp(Activity activity, String editable, String trim);
}
