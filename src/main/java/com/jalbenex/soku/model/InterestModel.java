package com.jalbenex.soku.model;

import com.jalbenex.soku.interface1.IResultCallBack;

/**
 * Interest contract: load the chosen interests and save updates, both by ids.
 */
public abstract class InterestModel extends BaseModel {
    public abstract void netRequest(String url, String ids, IResultCallBack callBack);

    public abstract void updateRequest(String url, String ids, IResultCallBack callBack);
}
