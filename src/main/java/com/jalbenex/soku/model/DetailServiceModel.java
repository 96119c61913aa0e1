/*
 * Abstract contract for a service detail page. Each request takes a tag, params and a callback,
 * and the follow request also takes a path.
 */
package com.jalbenex.soku.model;

import com.jalbenex.soku.interface1.IResultCallBack;

/**
 * Service detail contract: load, follow by path and contact.
 */
public abstract class DetailServiceModel extends BaseModel {
    public abstract void netInitRequest(String tag, String params, IResultCallBack callBack);

    public abstract void netFocusRequest(String tag, String path, String params, IResultCallBack callBack);

    public abstract void netContactRequest(String tag, String params, IResultCallBack callBack);
}
