package com.jalbenex.soku.model;

import com.jalbenex.soku.interface1.IResultCallBack;

/**
 * Base contract for post list pages.
 */
public abstract class FPostBaseListModel extends BaseModel {
    public abstract void netRequest(String tag, String params, IResultCallBack callBack);
}
