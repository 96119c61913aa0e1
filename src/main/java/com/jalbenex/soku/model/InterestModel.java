package com.jalbenex.soku.model;

import com.jalbenex.soku.interface1.IResultCallBack;

/**
 * Interest contract: load the chosen interests and save updates.
 */
public abstract class InterestModel extends BaseModel {
    public abstract void netRequest(String tag, String params, IResultCallBack callBack);

    public abstract void updateRequest(String tag, String params, IResultCallBack callBack);
}
