package com.jalbenex.soku.model;

import com.jalbenex.soku.interface1.IResultCallBack;

/**
 * Contract for a column list request.
 */
public abstract class ListColumnsModel extends BaseModel {

    public abstract void netRequest(String tag, String params, IResultCallBack resultCallBack);

}
