package com.jalbenex.soku.model;

import com.jalbenex.soku.interface1.IResultCallBack;

/**
 * Contract for a service list: the initial load takes a type, the follow-up takes a page.
 */
public abstract class ListServiceModel extends BaseModel {
    public abstract void netInitRequest(String id, String type, IResultCallBack resultCallBack);

    public abstract void netSortRequest(String id, String page, IResultCallBack resultCallBack);
}
