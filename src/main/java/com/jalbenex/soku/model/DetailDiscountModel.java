package com.jalbenex.soku.model;

import com.jalbenex.soku.interface1.IResultCallBack;

/**
 * Discount detail contract: load, and follow or unfollow by type.
 */
public abstract class DetailDiscountModel extends BaseModel {
    public abstract void netInitRequest(String url, String ids, IResultCallBack callBack);

    public abstract void netFocusRequest(String url, String ids, String type, IResultCallBack callBack);
}
