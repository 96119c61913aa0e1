package com.jalbenex.soku.model;

import com.jalbenex.soku.interface1.IResultCallBack;

/**
 * Request contract for the service form; params is the post's query string.
 */
public abstract class AddServiceModel extends BaseModel {
    public abstract void netPostRequest(String tag, IResultCallBack callBack, String params);
}
