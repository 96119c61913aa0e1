/*
 * Declares a detail presenter that loads an item, offers contact, focus, share and sign-up, and
 * fetches related items. Only contact and share take the RecuritDetailEntity.
 */
package com.jalbenex.soku.presenter;

import android.app.Activity;

import com.jalbenex.soku.entity.RecuritDetailEntity;
import com.jalbenex.soku.interface1.BaseInterface;

public abstract class DetailRecuritPresenter extends BasePresenter {
    public DetailRecuritPresenter(BaseInterface viewInterface) {
        super(viewInterface);
    }

    /**
     * Loading uses lower-case rootid before id and takes no Activity.
     */
    public abstract void init(String tag, int rootid, int id);

    /**
     * The entity is passed last.
     */
    public abstract void contact(String tag, Activity activity, int id, int rootId, RecuritDetailEntity entity);

    /**
     * focus uses the same id then rootId order as contact, without the entity.
     */
    public abstract void focus(String tag, Activity activity, int id, int rootId);

    /**
     * share takes the entity before id and rootId, while contact puts it last.
     */
    public abstract void share(Activity activity, RecuritDetailEntity data, int id, int rootId);

    /**
     * signUp takes only the two credential strings.
     */
    public abstract void signUp(Activity activity, String username, String password);

    /**
     * Related items are requested with id as the last int.
     */
    public abstract void getRelatives(String tag, int rootId, int endId, int id);
}
