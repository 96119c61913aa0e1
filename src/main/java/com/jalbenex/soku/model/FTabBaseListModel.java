package com.jalbenex.soku.model;

import com.jalbenex.soku.interface1.IResultCallBack;

/**
 * Base contract for tab list pages.
 */
public abstract class FTabBaseListModel extends BaseModel {
    public abstract void netRequest(String tag, String params, IResultCallBack callBack);
}
