package com.jalbenex.soku.model;

import com.jalbenex.soku.interface1.IResultCallBack;

/**
 * Shop fragment contract: discounts, follow by type and category list.
 */
public abstract class FDetailShopModel extends BaseModel {
    public abstract void netDiscountRequest(String url, String params, IResultCallBack callBack);

    public abstract void netFocusRequest(String url, String ids, String type, IResultCallBack callBack);

    public abstract void netCateListRequest(String url, String params, IResultCallBack callBack);
}
