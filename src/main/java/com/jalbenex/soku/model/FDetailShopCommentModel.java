/*
 * Abstract contract for shop comments: an initial load and a comment request, both driven by
 * params with a callback.
 */
package com.jalbenex.soku.model;

import com.jalbenex.soku.interface1.IResultCallBack;

public abstract class FDetailShopCommentModel extends BaseModel {
    public abstract void netInitRequest(String tag, String params, IResultCallBack callBack);

    public abstract void netCommentRequest(String tag, String params, IResultCallBack callBack);
}
