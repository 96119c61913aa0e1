package com.jalbenex.soku.model;

import com.jalbenex.soku.interface1.IResultCallBack;

/**
 * Contract for a paged column list request keyed by id.
 */
public abstract class ListColumnsModel extends BaseModel {

    public abstract void netRequest(String id, String page, IResultCallBack resultCallBack);

}
