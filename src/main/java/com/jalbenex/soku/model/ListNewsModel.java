/*
 * Abstract BaseModel declaring netInitRequest and netSortRequest, each given a tag, a params
 * string and an IResultCallBack.
 */
package com.jalbenex.soku.model;

import com.jalbenex.soku.interface1.IResultCallBack;

/**
 * Contract for a news list.
 */
public abstract class ListNewsModel extends BaseModel {
    public abstract void netInitRequest(String tag, String params, IResultCallBack resultCallBack);
    public abstract void netSortRequest(String tag, String params, IResultCallBack resultCallBack);
}
