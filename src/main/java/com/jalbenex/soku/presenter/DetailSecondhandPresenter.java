/*
 * Declares a detail presenter that loads an item by rootid and id, then offers contact, focus,
 * share and sign-up. Contact and share take the SecondhandDetailEntity.
 */
package com.jalbenex.soku.presenter;

import android.app.Activity;

import com.jalbenex.soku.entity.SecondhandDetailEntity;
import com.jalbenex.soku.interface1.BaseInterface;

public abstract class DetailSecondhandPresenter extends BasePresenter {
    public DetailSecondhandPresenter(BaseInterface viewInterface) {
        super(viewInterface);
    }

    public abstract void init(String tag, int rootid, int id);

    /**
     * contact takes id before rootid, with the entity last.
     */
    public abstract void contact(String tag, Activity activity, int id, int rootid, SecondhandDetailEntity entity);

    public abstract void focus(String tag, Activity activity, int id, int rootid);

    /**
     * share reverses this to rootid before id.
     */
    public abstract void share(Activity activity, int rootid, int id, SecondhandDetailEntity entity);

    public abstract void signUp(Activity activity, String username, String password);
}
