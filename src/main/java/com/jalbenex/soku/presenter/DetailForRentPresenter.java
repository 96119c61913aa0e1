/*
 * Declares a for-rent detail presenter that loads an item and then supports contact, focus, share
 * and sign-up. Only contact and share need the loaded entity.
 */
package com.jalbenex.soku.presenter;

import android.app.Activity;

import com.jalbenex.soku.entity.ForRentDetailEntity;
import com.jalbenex.soku.interface1.BaseInterface;

/**
 * Base for for-rent detail. contact takes the entity before the root id.
 */
public abstract class DetailForRentPresenter extends BasePresenter {
    public DetailForRentPresenter(BaseInterface viewInterface) {
        super(viewInterface);
    }

    /**
     * Loading takes no Activity, only a tag and the two ids.
     */
    public abstract void init(String tag, int rootid, int id);

    public abstract void contact(String tag, Activity activity, int id, ForRentDetailEntity entity, int rootid);

    public abstract void focus(String tag, Activity activity, int id, int rootid);

    /**
     * share puts rootid before id, while focus takes id before rootid.
     */
    public abstract void share(Activity activity, int rootid, int id, ForRentDetailEntity entity);

    /**
     * signUp needs only a username and password, with no ids or entity.
     */
    public abstract void signUp(Activity activity, String username, String password);
}
