package com.jalbenex.soku.model;

import com.jalbenex.soku.interface1.IResultCallBack;

/**
 * Base contract for tab list pages, keyed by ids.
 */
public abstract class FTabBaseListModel extends BaseModel {
    public abstract void netRequest(String url, String ids, IResultCallBack callBack);
}
