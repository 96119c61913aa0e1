package com.jalbenex.soku.model;

import com.jalbenex.soku.interface1.IResultCallBack;

/**
 * Request contract for the rent form, keyed by rootId.
 */
public abstract class AddRentModel extends BaseModel {
    public abstract void netRequest(String tag, IResultCallBack callBack, int rootId);
}
