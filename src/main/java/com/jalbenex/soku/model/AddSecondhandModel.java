package com.jalbenex.soku.model;

import com.jalbenex.soku.interface1.IResultCallBack;

/**
 * Request contract for the secondhand form; category lookup is keyed by rootId.
 */
public abstract class AddSecondhandModel extends BaseModel {
    public abstract void netCatRequest(String tag, IResultCallBack callBack, int rootId);
}
