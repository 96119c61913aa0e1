package com.jalbenex.soku.model;

import com.jalbenex.soku.interface1.IResultCallBack;

/**
 * Contract for a paged coupon list request.
 */
public abstract class ListCouponModel extends BaseModel {

    public abstract void netRequest(String tag, String params, IResultCallBack resultCallBack);

}
