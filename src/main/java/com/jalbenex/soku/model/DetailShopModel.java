package com.jalbenex.soku.model;

import com.jalbenex.soku.interface1.IResultCallBack;

/**
 * Shop detail contract: load, and follow by path.
 */
public abstract class DetailShopModel extends BaseModel {
    public abstract void netInitReqeust(String tag, String params, IResultCallBack callBack);

    public abstract void netFocusRequest(String tag, String path, String params, IResultCallBack callBack);
}
