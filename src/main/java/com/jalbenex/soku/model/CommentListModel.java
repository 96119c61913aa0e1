/*
 * Abstract contract with two params-driven requests, one for comments and one general, each
 * reporting through a callback.
 */
package com.jalbenex.soku.model;

import com.jalbenex.soku.interface1.IResultCallBack;

public abstract class CommentListModel extends BaseModel {
    public abstract void netCommentRequest(String tag, String params, IResultCallBack callBack);

    public abstract void netRequest(String tag, String params, IResultCallBack callBack);
}
