package com.jalbenex.soku.model;

import com.jalbenex.soku.interface1.IResultCallBack;

/**
 * Request contract for the generic add form, keyed by categoryId.
 */
public abstract class AddModel extends BaseModel {
    public abstract void netRequest(String url, IResultCallBack callBack, int categoryId);
}
