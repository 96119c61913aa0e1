package com.jalbenex.soku.model;

import com.jalbenex.soku.interface1.IResultCallBack;

/**
 * Shop fragment contract: discounts, follow by path and category list.
 */
public abstract class FDetailShopModel extends BaseModel {
    public abstract void netDiscountRequest(String tag, String params, IResultCallBack callBack);

    public abstract void netFocusRequest(String tag, String path, String params, IResultCallBack callBack);

    public abstract void netCateListRequest(String tag, String params, IResultCallBack callBack);
}
