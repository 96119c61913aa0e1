/*
 * Abstract BaseModel declaring netInitRequest and netSortRequest, both with a tag, a params string
 * and an IResultCallBack.
 */
package com.jalbenex.soku.model;

import com.jalbenex.soku.interface1.IResultCallBack;

public abstract class ListEventModel extends BaseModel {

    public abstract void netInitRequest(final String tag, final String params, final IResultCallBack resultCallBack);

    public abstract void netSortRequest(String tag, String params, IResultCallBack resultCallBack);
}
