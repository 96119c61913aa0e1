package com.jalbenex.soku.model;

import com.jalbenex.soku.interface1.IResultCallBack;

/**
 * Discount fragment contract: load, follow by path and related discounts.
 */
public abstract class FDetailDiscountModel extends BaseModel {
    public abstract void netInitReqeust(String tag, String params, IResultCallBack callBack);

    public abstract void netFocusRequest(String tag, String path, String params, IResultCallBack callBack);

    public abstract void netRelativesRequest(String tag, String params, IResultCallBack callBack);
}
