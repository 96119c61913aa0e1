package com.jalbenex.soku.presenter;

import com.jalbenex.soku.interface1.BaseInterface;

/**
 * Base for discount detail. It has a single init.
 */
public abstract class DetailDiscountPresenter extends BasePresenter {
    public DetailDiscountPresenter(BaseInterface viewInterface) {
        super(viewInterface);
    }

    /**
     * This signature has discountId in place of the plain id used by other init methods.
     */
    public abstract void init(String activityId, int discountId, int intType);
}
