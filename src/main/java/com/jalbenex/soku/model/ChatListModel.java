package com.jalbenex.soku.model;

import com.jalbenex.soku.interface1.IResultCallBack;

/**
 * Chat list contract: fetch by uid, plus a post with pre-built params.
 */
public abstract class ChatListModel extends BaseModel {
    public abstract void netRequest(String tag, int uid, IResultCallBack callBack);

    public abstract void netPostRequest(String tag, String params, IResultCallBack callBack);
}
