/*
 * Declares a detail presenter that only loads an item by root id and id, keyed by a tag.
 */
package com.jalbenex.soku.presenter;

import com.jalbenex.soku.interface1.BaseInterface;

public abstract class DetailDiscountPresenter extends BasePresenter {
    public DetailDiscountPresenter(BaseInterface viewInterface) {
        super(viewInterface);
    }

    public abstract void init(String tag, int rootid, int id);
}
