/*
 * Declares a detail presenter that loads an item and offers one contact action that takes the
 * SpotDetailEntity.
 */
package com.jalbenex.soku.presenter;

import android.app.Activity;

import com.jalbenex.soku.entity.SpotDetailEntity;
import com.jalbenex.soku.interface1.BaseInterface;

public abstract class DetailSpotPresenter extends BasePresenter {
    public DetailSpotPresenter(BaseInterface viewInterface) {
        super(viewInterface);
    }

    public abstract void init(String tag, int rootId, int id);

    /**
     * This is the only contact call here that takes rootId before id.
     */
    public abstract void contact(String tag, Activity activity, int rootId, int id, SpotDetailEntity entity);
}
