package com.jalbenex.soku.model;

import com.jalbenex.soku.interface1.IResultCallBack;

/**
 * Shop detail contract: load, and follow by type.
 */
public abstract class DetailShopModel extends BaseModel {
    public abstract void netInitReqeust(String url, String ids, IResultCallBack callBack);

    public abstract void netFocusRequest(String url, String ids, String type, IResultCallBack callBack);
}
