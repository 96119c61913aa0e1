package com.jalbenex.soku.model;

import com.jalbenex.soku.interface1.IResultCallBack;

/**
 * Address book contract; each call takes its params and covers update, add, remove and setting
 * the default.
 */
public abstract class DetailAddrModel extends BaseModel {
    public abstract void netUpdteAccountRequest(String tag, String params, IResultCallBack callBack);

    public abstract void netAddAccountRequest(String tag, String params, IResultCallBack callBack);

    public abstract void netRemoveRequest(String tag, String params, IResultCallBack callBack);

    public abstract void netDefaultRequest(String tag, String params, IResultCallBack callBack);
}
