/*
 * Declares the key and data requests a search model must implement, each taking a tag, parameter
 * string and IResultCallBack.
 */
package com.jalbenex.soku.model;

import com.jalbenex.soku.interface1.IResultCallBack;

public abstract class SearchModel extends BaseModel {
    public abstract void netKeyRequest(String tag, String params, IResultCallBack callback);

    public abstract void netDataRequest(String tag, String params, IResultCallBack callback);


}
