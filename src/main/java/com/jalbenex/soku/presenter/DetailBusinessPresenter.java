/*
 * Declares a detail presenter that loads an item by root id and id, then acts on it. The contact
 * and share calls take a BusinessDetailEntity that the caller must already hold.
 */
package com.jalbenex.soku.presenter;

import android.app.Activity;

import com.jalbenex.soku.entity.BusinessDetailEntity;
import com.jalbenex.soku.interface1.BaseInterface;

public abstract class DetailBusinessPresenter extends BasePresenter {
    public DetailBusinessPresenter(BaseInterface viewInterface) {
        super(viewInterface);
    }

    public abstract void init(String tag, int rootId, int id);

    /**
     * sid is the item id, and the entity comes last.
     */
    public abstract void contact(String tag, Activity activity, int sid, int rootId, BusinessDetailEntity entity);

    /**
     * focus uses the same sid then rootId order as contact, but needs no entity.
     */
    public abstract void focus(String tag, Activity activity, int sid, int rootId);

    /**
     * share puts rootId before id, which is the reverse of the sid then rootId order used by
     * contact and focus.
     */
    public abstract void share(Activity activity, int rootId, int id, BusinessDetailEntity businessDetailEntity);

    public abstract void signUp(Activity activity, String username, String password);
}
