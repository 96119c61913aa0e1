package com.jalbenex.soku.model;

import com.jalbenex.soku.interface1.IResultCallBack;

/**
 * Contract for a paged list request; results and failures go to the callback.
 */
public abstract class ListAutomobileModel extends BaseModel {

    public abstract void netRequest(String tag, String params, IResultCallBack resultCallBack);

}
