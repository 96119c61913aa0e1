/*
 * Abstract contract for the first tab. Every request takes a tag, params and a callback.
 */
package com.jalbenex.soku.model;

import com.jalbenex.soku.interface1.IResultCallBack;

/**
 * First tab contract: categories, recommendations, more news and the guide.
 */
public abstract class FFirstModel extends BaseModel {
    /**
     * Takes the callback before params, unlike the other three requests here.
     */
    public abstract void netRequest(String tag, IResultCallBack callBack, String params);

    public abstract void netRecommandRequest(String tag, String params, IResultCallBack callBack);

    public abstract void netNewsMoreRequest(String tag, String params, IResultCallBack callBack);

    public abstract void netGuideRequest(String tag, String params, IResultCallBack callBack);
}
