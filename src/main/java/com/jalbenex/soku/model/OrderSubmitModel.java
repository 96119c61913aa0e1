/*
 * Declares an address request that takes no parameter string and an order request, both answering
 * through IResultCallBack.
 */
package com.jalbenex.soku.model;

import com.jalbenex.soku.interface1.IResultCallBack;

public abstract class OrderSubmitModel extends BaseModel {

    public abstract void netAddrRequest(String tag, IResultCallBack callback);


    public abstract void netOrderRequest(String tag, String params, IResultCallBack callback);
}
