package com.jalbenex.soku.model;

import com.jalbenex.soku.interface1.IResultCallBack;

/**
 * Contract for an event list: an initial paged load and a separate sorted load.
 */
public abstract class ListEventModel extends BaseModel {

    public abstract void netInitRequest(final String id, final String page, final IResultCallBack resultCallBack);

    public abstract void netSortRequest(String id, String sort, IResultCallBack resultCallBack);
}
