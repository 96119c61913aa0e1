/*
 * Declares a rent detail presenter that loads an item, then offers contact, focus, share and
 * sign-up. contact and share take the RentDetailEntity at different positions.
 */
package com.jalbenex.soku.presenter;

import android.app.Activity;

import com.jalbenex.soku.entity.RentDetailEntity;
import com.jalbenex.soku.interface1.BaseInterface;

public abstract class DetailRentPresenter extends BasePresenter {
    public DetailRentPresenter(BaseInterface viewInterface) {
        super(viewInterface);
    }

    public abstract void init(String tag, int rootId, int id);

    /**
     * The id, then the entity, then the root id.
     */
    public abstract void contact(String tag, Activity activity, int id, RentDetailEntity entity, int rootId);

    /**
     * focus takes id before rootId and needs no entity.
     */
    public abstract void focus(String tag, Activity activity, int id, int rootId);

    /**
     * share puts rootId before id and then the entity, unlike contact.
     */
    public abstract void share(Activity activity, int rootId, int id, RentDetailEntity entity);

    /**
     * signUp takes only a username and password.
     */
    public abstract void signUp(Activity activity, String username, String password);
}
