/*
 * Abstract contract for three params-driven requests (comments, rate status and score), each
 * taking a tag and reporting through the same callback type.
 */
package com.jalbenex.soku.model;

import com.jalbenex.soku.interface1.IResultCallBack;

public abstract class CommentNewModel extends BaseModel {
    public abstract void netCommentRequest(String tag, String params, IResultCallBack callBack);
    public abstract void netRateStatus(String tag, String params, IResultCallBack callBack);
    public abstract void netScoreRequest(String tag, String params, IResultCallBack callBack);
}
