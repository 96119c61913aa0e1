package com.jalbenex.soku.model;

import com.jalbenex.soku.interface1.IResultCallBack;

/**
 * Recruit detail contract: load, follow by type, contact and related listings.
 */
public abstract class DetailRecuritModel extends BaseModel {
    public abstract void netInitRequest(String url, String ids, IResultCallBack callBack);

    public abstract void netFocusRequest(String url, String ids, String type, IResultCallBack callBack);

    public abstract void netContactRequest(String url, String ids, IResultCallBack callBack);

    public abstract void netRelativesRequest(String url, String ids, IResultCallBack callBack);
}
