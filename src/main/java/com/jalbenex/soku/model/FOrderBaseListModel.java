package com.jalbenex.soku.model;

import com.jalbenex.soku.interface1.IResultCallBack;

/**
 * Base contract for order list pages, keyed by ids.
 */
public abstract class FOrderBaseListModel extends BaseModel {
    public abstract void netRequest(String url, String ids, IResultCallBack callBack);
}
