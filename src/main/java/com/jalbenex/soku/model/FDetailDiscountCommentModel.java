/*
 * Abstract contract for discount comments: an initial load and a comment request, both driven by
 * params with a callback.
 */
package com.jalbenex.soku.model;

import com.jalbenex.soku.interface1.IResultCallBack;

public abstract class FDetailDiscountCommentModel extends BaseModel {
    public abstract void netInitRequest(String tag, String params, IResultCallBack callBack);

    public abstract void netCommnentRequest(String tag, String params, IResultCallBack callBack);
}
