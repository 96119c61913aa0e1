package com.jalbenex.soku.model;

import com.jalbenex.soku.interface1.IResultCallBack;

/**
 * Chat fetch contract keyed by uid.
 */
public abstract class ChatModel extends BaseModel {
    public abstract void netRequest(String tag, int uid, IResultCallBack callBack);
}
