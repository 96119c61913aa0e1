package com.jalbenex.soku.presenter;

import com.jalbenex.soku.interface1.BaseInterface;

/**
 * Base for the coupon list, paged by page and pagesize.
 */
public abstract class ListCouponPresenter extends BasePresenter {

    public ListCouponPresenter(BaseInterface baseInterface) {
        super(baseInterface);
    }

    public abstract void netRequest(String TAGS, int page, int pagesize);
}
