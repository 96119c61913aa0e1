package com.jalbenex.soku.model;

import com.jalbenex.soku.interface1.IResultCallBack;

/**
 * Here the initial load takes a sort and the sort request takes a page, the reverse of most
 * siblings.
 */
public abstract class ListNewsModel extends BaseModel {
    public abstract void netInitRequest(String id, String sort, IResultCallBack resultCallBack);
    public abstract void netSortRequest(String id, String page, IResultCallBack resultCallBack);
}
