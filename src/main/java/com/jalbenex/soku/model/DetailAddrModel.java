package com.jalbenex.soku.model;

import com.jalbenex.soku.interface1.IResultCallBack;

/**
 * Address book contract; each call takes the target ids and covers update, add, remove and setting
 * the default.
 */
public abstract class DetailAddrModel extends BaseModel {
    public abstract void netUpdteAccountRequest(String url, String ids, IResultCallBack callBack);

    public abstract void netAddAccountRequest(String url, String ids, IResultCallBack callBack);

    public abstract void netRemoveRequest(String url, String ids, IResultCallBack callBack);

    public abstract void netDefaultRequest(String url, String ids, IResultCallBack callBack);
}
