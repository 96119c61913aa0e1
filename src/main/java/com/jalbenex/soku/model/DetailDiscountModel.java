package com.jalbenex.soku.model;

import com.jalbenex.soku.interface1.IResultCallBack;

/**
 * Discount detail contract: load, and follow or unfollow by path.
 */
public abstract class DetailDiscountModel extends BaseModel {
    public abstract void netInitRequest(String tag, String params, IResultCallBack callBack);

    public abstract void netFocusRequest(String tag, String path, String params, IResultCallBack callBack);
}
