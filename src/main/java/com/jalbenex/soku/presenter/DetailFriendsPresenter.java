/*
 * Declares a detail presenter that loads an item by root id and id, then offers contact, focus,
 * share and sign-up actions. Contact and share take the FriendsDetailEntity.
 */
package com.jalbenex.soku.presenter;

import android.app.Activity;

import com.jalbenex.soku.entity.FriendsDetailEntity;
import com.jalbenex.soku.interface1.BaseInterface;

public abstract class DetailFriendsPresenter extends BasePresenter {
    public DetailFriendsPresenter(BaseInterface viewInterface) {
        super(viewInterface);
    }

    public abstract void init(String tag, int rootId, int id);

    public abstract void contact(String tag, Activity activity, int id, int rootId, FriendsDetailEntity entity);

    public abstract void focus(String tag, Activity activity, int id, int rootId);

    /**
     * share puts rootId before id, the reverse of contact and focus.
     */
    public abstract void share(Activity activity, int rootId, int id, FriendsDetailEntity friendsDetailEntity);

    /**
     * signUp takes only the two credential strings.
     */
    public abstract void signUp(Activity activity, String username, String password);
}
