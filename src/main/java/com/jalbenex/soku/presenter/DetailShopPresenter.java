/*
 * Declares a detail presenter that loads a shop by root id and id, then supports focus and share,
 * with no contact or sign-up call.
 */
package com.jalbenex.soku.presenter;

import android.app.Activity;

import com.jalbenex.soku.entity.ShopDetailEntity;
import com.jalbenex.soku.interface1.BaseInterface;

public abstract class DetailShopPresenter extends BasePresenter {
    public DetailShopPresenter(BaseInterface viewInterface) {
        super(viewInterface);
    }

    public abstract void init(String tag, int rootId, int id);

    /**
     * shopId is the item id here. focus puts it before rootId, while share puts it after.
     */
    public abstract void focus(String tag, Activity activity, int shopId, int rootId);

    public abstract void share(Activity activity, int rootId, int shopId, ShopDetailEntity shopDetailEntity);
}
