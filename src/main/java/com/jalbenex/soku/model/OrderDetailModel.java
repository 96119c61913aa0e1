package com.jalbenex.soku.model;

import com.jalbenex.soku.interface1.IResultCallBack;

/**
 * This is the contract for one order, with methods to load it, cancel it and delete it.
 */
public abstract class OrderDetailModel extends BaseModel {

    public abstract void netRequest(String tag, String params, IResultCallBack callback);

    public abstract void cancleRequest(String tag, String params, IResultCallBack callback);
    public abstract void deleteRequest(String tag, String params, IResultCallBack callback);
}
