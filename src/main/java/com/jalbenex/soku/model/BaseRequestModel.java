package com.jalbenex.soku.model;

import com.jalbenex.soku.interface1.IResultCallBack;

/**
 * Base for models that only need a tag and a callback.
 */
public abstract class BaseRequestModel extends BaseModel {
    public abstract void netRequest(String tag, IResultCallBack callBack);
}
