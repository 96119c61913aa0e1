package com.jalbenex.soku.model;

import com.jalbenex.soku.interface1.IResultCallBack;

/**
 * Discount fragment contract: load, follow by type and related discounts.
 */
public abstract class FDetailDiscountModel extends BaseModel {
    public abstract void netInitReqeust(String url, String params, IResultCallBack callBack);

    public abstract void netFocusRequest(String url, String ids, String type, IResultCallBack callBack);

    public abstract void netRelativesRequest(String url, String params, IResultCallBack callBack);
}
