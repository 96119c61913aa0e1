package com.jalbenex.soku.model;

import com.jalbenex.soku.interface1.IResultCallBack;

/**
 * Request contract for the spot form, filtered by rootId.
 */
public abstract class AddSpotModel extends BaseModel {
    public abstract void netTypeRequest(String tag, IResultCallBack callBack, int rootId);
}
