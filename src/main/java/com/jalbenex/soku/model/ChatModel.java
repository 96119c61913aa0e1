package com.jalbenex.soku.model;

import com.jalbenex.soku.interface1.IResultCallBack;

/**
 * Chat fetch contract paged by per_size.
 */
public abstract class ChatModel extends BaseModel {
    public abstract void netRequest(String url, int per_size, IResultCallBack callBack);
}
