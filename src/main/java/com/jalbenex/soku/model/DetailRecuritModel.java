/*
 * Abstract contract for a recruit detail page. All four requests take a tag, params and a
 * callback, and only the follow request also takes a path.
 */
package com.jalbenex.soku.model;

import com.jalbenex.soku.interface1.IResultCallBack;

/**
 * Recruit detail contract: load, follow by path, contact and related listings.
 */
public abstract class DetailRecuritModel extends BaseModel {
    public abstract void netInitRequest(String tag, String params, IResultCallBack callBack);

    public abstract void netFocusRequest(String tag, String path, String params, IResultCallBack callBack);

    public abstract void netContactRequest(String tag, String params, IResultCallBack callBack);

    public abstract void netRelativesRequest(String tag, String params, IResultCallBack callBack);
}
