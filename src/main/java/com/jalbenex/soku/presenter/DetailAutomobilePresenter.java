package com.jalbenex.soku.presenter;

import android.app.Activity;

import com.jalbenex.soku.entity.CarDetailEntity;
import com.jalbenex.soku.interface1.BaseInterface;

/**
 * Base for car detail. The entity is passed into share and contact after loading.
 */
public abstract class DetailAutomobilePresenter extends BasePresenter {
    public DetailAutomobilePresenter(BaseInterface viewInterface) {
        super(viewInterface);
    }

    /**
     * Loads by rootId and itemId. Other actions expect the loaded entity.
     */
    public abstract void netInitRequest(String tag, int rootId, int itemId);

    public abstract void focus(String tag, Activity activity, int itemId, int rootId);

    public abstract void share(Activity activity, CarDetailEntity carDetailEntity, int rootId);

    /**
     * signUp takes two strings, username and password, with no id.
     */
    public abstract void signUp(Activity activity, String username, String password);

    public abstract void contact(String tag, Activity activity, int rootId, CarDetailEntity carDetailEntity);
}
