package com.jalbenex.soku.model;

import com.jalbenex.soku.interface1.IResultCallBack;

/**
 * Base for models that only need a URL and a callback.
 */
public abstract class BaseRequestModel extends BaseModel {
    public abstract void netRequest(String url, IResultCallBack callBack);
}
