package com.jalbenex.soku.model;

import com.jalbenex.soku.interface1.IResultCallBack;

/**
 * Automobile detail contract: load, follow or unfollow by path, and contact the poster.
 */
public abstract class DetailAutomobileModel extends BaseModel {
    public abstract void netInitRequest(String tag, String params, IResultCallBack callBack);

    public abstract void netFocusRequest(String tag, String path, String params, IResultCallBack callBack);

    public abstract void netContactRequest(String tag, String params, IResultCallBack callBack);
}
