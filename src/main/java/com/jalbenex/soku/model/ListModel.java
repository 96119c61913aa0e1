package com.jalbenex.soku.model;

import com.jalbenex.soku.interface1.IResultCallBack;

/**
 * Contract for a generic list; both requests take a page as the second argument.
 */
public abstract class ListModel extends BaseModel {

    public abstract void netInitRequest(String id, String page, IResultCallBack resultCallBack);

    public abstract void netSortRequest(String id, String page, IResultCallBack resultCallBack);

}
