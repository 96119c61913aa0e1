/*
 * Declares netInitRequest and netCommentRequest, each taking a tag, a parameter string and an
 * IResultCallBack.
 */
package com.jalbenex.soku.model;

import com.jalbenex.soku.interface1.IResultCallBack;

public abstract class RankingCommentModel extends BaseModel {
    public abstract void netInitRequest(String tag, String params, IResultCallBack callback);
    public abstract void netCommentRequest(String tag, String params, IResultCallBack callback);
}
