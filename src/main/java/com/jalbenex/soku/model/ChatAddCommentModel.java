/*
 * Abstract contract for submitting a chat comment from pre-built params, with a result callback.
 */
package com.jalbenex.soku.model;

import com.jalbenex.soku.interface1.IResultCallBack;

public abstract class ChatAddCommentModel extends BaseModel {
    public abstract void netSubmitRequest(String tag, String params, IResultCallBack callBack);
}
