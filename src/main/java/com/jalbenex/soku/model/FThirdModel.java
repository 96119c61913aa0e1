/*
 * Abstract contract for the third tab. Its category request takes the callback before params,
 * while the recommendation request takes params first.
 */
package com.jalbenex.soku.model;

import com.jalbenex.soku.interface1.IResultCallBack;

/**
 * Third tab contract: categories, plus recommendations.
 */
public abstract class FThirdModel extends BaseModel {
    public abstract void netRequest(String tag, IResultCallBack callBack, String params);

    public abstract void netRecommandRequest(String tag, String params, IResultCallBack callBack);
}
