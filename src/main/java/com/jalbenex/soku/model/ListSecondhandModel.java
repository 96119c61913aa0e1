/*
 * Abstract BaseModel whose subclasses supply netInitRequest and netSortRequest, each taking a tag,
 * a params string and an IResultCallBack.
 */
package com.jalbenex.soku.model;

import com.jalbenex.soku.interface1.IResultCallBack;

/**
 * Contract for a secondhand list.
 */
public abstract class ListSecondhandModel extends BaseModel {

    public abstract void netInitRequest(String tag, String params, IResultCallBack resultCallBack);
    public abstract void netSortRequest(String tag, String params, IResultCallBack resultCallBack);

}
