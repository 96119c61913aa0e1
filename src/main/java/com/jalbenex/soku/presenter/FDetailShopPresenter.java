/*
 * Declares a presenter for a shop detail fragment that shares the shop, focuses it, and fetches
 * related items.
 */
package com.jalbenex.soku.presenter;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.jalbenex.soku.entity.ShopDetailEntity;
import com.jalbenex.soku.interface1.BaseInterface;

public abstract class FDetailShopPresenter extends BasePresenter {
    public FDetailShopPresenter(BaseInterface viewInterface) {
        super(viewInterface);
    }

    /**
     * share takes rootId before shopId, while focus takes shopId first.
     */
    public abstract void share(Activity activity, int rootId, int shopId, ShopDetailEntity shopDetailEntity);

    public abstract void focus(String tag, Activity activity, int shopId, int rootId);

    /**
     * relatives takes a support Fragment rather than an Activity, followed by rootId and then
     * shopId.
     */
    public abstract void relatives(String tag, Fragment fragment, int rootId, int shopId);
}
