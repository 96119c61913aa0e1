/*
 * Declares a job detail presenter that loads an item, then offers contact, focus, share and
 * sign-up. Contact and share take the DetailJobEntity in different positions.
 */
package com.jalbenex.soku.presenter;

import android.app.Activity;

import com.jalbenex.soku.entity.DetailJobEntity;
import com.jalbenex.soku.interface1.BaseInterface;

public abstract class DetailJobPresenter extends BasePresenter {
    public DetailJobPresenter(BaseInterface viewInterface) {
        super(viewInterface);
    }

    public abstract void init(String tag, int rootId, int id);

    /**
     * contact takes the entity last, after id and rootId.
     */
    public abstract void contact(String tag, Activity activity, int id, int rootId, DetailJobEntity entity);

    /**
     * focus keeps the id then rootId order and takes no entity.
     */
    public abstract void focus(String tag, Activity activity, int id, int rootId);

    /**
     * The entity comes before id and rootId.
     */
    public abstract void share(Activity activity, DetailJobEntity data, int id, int rootId);

    /**
     * signUp takes only a username and password.
     */
    public abstract void signUp(Activity activity, String username, String password);
}
