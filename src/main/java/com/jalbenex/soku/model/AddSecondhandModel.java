package com.jalbenex.soku.model;

import com.jalbenex.soku.interface1.IResultCallBack;

/**
 * Request contract for the secondhand form; category lookup is keyed by categoryId.
 */
public abstract class AddSecondhandModel extends BaseModel {
    public abstract void netCatRequest(String url, IResultCallBack callBack, int categoryId);
}
