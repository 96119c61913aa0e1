package com.jalbenex.soku.presenter;

import com.jalbenex.soku.interface1.BaseInterface;

/**
 * Base for the coupon list, paged by pagenumber and pagecount.
 */
public abstract class ListCouponPresenter extends BasePresenter {

    public ListCouponPresenter(BaseInterface baseInterface) {
        super(baseInterface);
    }

    public abstract void netRequest(String tag, int pagenumber, int pagecount);
}
