/*
 * Abstract contract for a job detail page. Each request takes a tag, params and a callback, and
 * the follow request also takes a path.
 */
package com.jalbenex.soku.model;

import com.jalbenex.soku.interface1.IResultCallBack;

/**
 * Job detail contract: load, follow by path and contact.
 */
public abstract class DetailJobModel extends BaseModel {
    public abstract void netInitRequest(String tag, String params, IResultCallBack callBack);

    public abstract void netFocusRequest(String tag, String path, String params, IResultCallBack callBack);

    public abstract void netContactRequest(String tag, String params, IResultCallBack callBack);
}
