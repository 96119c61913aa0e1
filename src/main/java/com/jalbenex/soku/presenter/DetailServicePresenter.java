/*
 * Declares a presenter that loads an item by root id and id, then offers contact, focus, share and
 * sign-up. Contact and share take the loaded DetailServiceEntity.
 */
package com.jalbenex.soku.presenter;

import android.app.Activity;

import com.jalbenex.soku.entity.DetailServiceEntity;
import com.jalbenex.soku.interface1.BaseInterface;

/**
 * Base for service detail.
 */
public abstract class DetailServicePresenter extends BasePresenter {
    public DetailServicePresenter(BaseInterface viewInterface) {
        super(viewInterface);
    }

    public abstract void init(String tag, int rootId, int id);

    /**
     * The entity comes last.
     */
    public abstract void contact(String tag, Activity activity, int id, int rootId, DetailServiceEntity entity);

    /**
     * focus takes id before rootId, the same order as contact.
     */
    public abstract void focus(String tag, Activity activity, int id, int rootId);

    /**
     * share takes the entity first and then rootId before id, which is the reverse of the order
     * used by contact and focus.
     */
    public abstract void share(Activity activity, DetailServiceEntity data, int rootId, int id);

    /**
     * signUp takes only a username and password.
     */
    public abstract void signUp(Activity activity, String username, String password);
}
