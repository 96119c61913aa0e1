package com.jalbenex.soku.presenter;

import android.app.Activity;

import com.jalbenex.soku.entity.FriendsDetailEntity;
import com.jalbenex.soku.interface1.BaseInterface;

/**
 * Base for friends detail. It follows the standard detail set.
 */
public abstract class DetailFriendsPresenter extends BasePresenter {
    public DetailFriendsPresenter(BaseInterface viewInterface) {
        super(viewInterface);
    }

    public abstract void init(String activityId, int id, int intType);

    /**
     * Two ints, then the entity.
     */
    public abstract void contact(String activityId, Activity activity, int id, int i, FriendsDetailEntity s);

    public abstract void focus(String activityId, Activity activity, int id, int intType);

    /**
     * The ids come before the entity.
     */
    public abstract void share(Activity activity, int id, int intType, FriendsDetailEntity friendsDetailEntity);

    public abstract void signUp(Activity activity, String editable, String trim);
}
