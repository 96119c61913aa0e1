package com.jalbenex.soku.model;

import com.jalbenex.soku.interface1.IResultCallBack;

/**
 * Third tab contract: feed by location code lccode, plus recommendations.
 */
public abstract class FThirdModel extends BaseModel {
    public abstract void netRequest(String url, IResultCallBack callBack, String lccode);

    public abstract void netRecommandRequest(String url, String ids, IResultCallBack callBack);
}
