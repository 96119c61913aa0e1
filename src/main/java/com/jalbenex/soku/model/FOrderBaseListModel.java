package com.jalbenex.soku.model;

import com.jalbenex.soku.interface1.IResultCallBack;

/**
 * Base contract for order list pages.
 */
public abstract class FOrderBaseListModel extends BaseModel {
    public abstract void netRequest(String tag, String params, IResultCallBack callBack);
}
