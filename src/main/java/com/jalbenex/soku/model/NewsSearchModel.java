/*
 * Declares the two network calls a news search model must provide, netKeyRequest and
 * netDataRequest, both answering through IResultCallBack.
 */
package com.jalbenex.soku.model;

import com.jalbenex.soku.interface1.IResultCallBack;

public abstract class NewsSearchModel extends BaseModel {
    public abstract void netKeyRequest(String tag, String params, IResultCallBack callback);

    public abstract void netDataRequest(String tag, String params, IResultCallBack callback);
}
