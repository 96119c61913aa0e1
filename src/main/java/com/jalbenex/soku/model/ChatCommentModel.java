/*
 * Abstract contract to request chat comments, passing pre-built params and a result callback.
 */
package com.jalbenex.soku.model;

import com.jalbenex.soku.interface1.IResultCallBack;

public abstract class ChatCommentModel extends BaseModel {
    public abstract void netCommentRequest(String tag, String params, IResultCallBack callBack);
}
