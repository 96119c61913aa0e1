package com.jalbenex.soku.model;

import com.jalbenex.soku.interface1.IResultCallBack;

/**
 * Chat list contract: paged fetch by per_size, plus a post with pre-built params.
 */
public abstract class ChatListModel extends BaseModel {
    public abstract void netRequest(String url, int per_size, IResultCallBack callBack);

    public abstract void netPostRequest(String url, String params, IResultCallBack callBack);
}
