package com.jalbenex.soku.model;

import com.jalbenex.soku.interface1.IResultCallBack;

/**
 * Automobile detail contract: load, follow or unfollow by type, and contact the poster.
 */
public abstract class DetailAutomobileModel extends BaseModel {
    public abstract void netInitRequest(String url, String ids, IResultCallBack callBack);

    public abstract void netFocusRequest(String url, String ids, String type, IResultCallBack callBack);

    public abstract void netContactRequest(String url, String ids, IResultCallBack callBack);
}
