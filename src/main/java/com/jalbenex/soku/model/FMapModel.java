/*
 * Abstract contract for one params-driven map request that reports through a callback.
 */
package com.jalbenex.soku.model;

import com.jalbenex.soku.interface1.IResultCallBack;

public abstract class FMapModel extends BaseModel {
    public abstract void netRequest(String tag, String params, IResultCallBack callBack);
}
