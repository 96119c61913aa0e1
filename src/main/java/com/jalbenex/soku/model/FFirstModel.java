package com.jalbenex.soku.model;

import com.jalbenex.soku.interface1.IResultCallBack;

/**
 * First tab contract: main feed by location code lccode, recommendations, more news and the guide.
 */
public abstract class FFirstModel extends BaseModel {
    public abstract void netRequest(String url, IResultCallBack callBack, String lccode);

    public abstract void netRecommandRequest(String url, String ids, IResultCallBack callBack);

    public abstract void netNewsMoreRequest(String url, String ids, IResultCallBack callBack);

    public abstract void netGuideRequest(String url, String params, IResultCallBack callBack);
}
