/*
 * Declares two payment calls, netAlipayRequest and netCreditRequest, each taking a tag, a
 * parameter string and an IResultCallBack.
 */
package com.jalbenex.soku.model;

import com.jalbenex.soku.interface1.IResultCallBack;

public abstract class PaytypeModel extends BaseModel {

    public abstract void netAlipayRequest(String tag, String params, IResultCallBack callback);

    public abstract void netCreditRequest(String tag, String params, IResultCallBack callback);
}
