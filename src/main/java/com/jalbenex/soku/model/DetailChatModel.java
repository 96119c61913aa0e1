/*
 * Abstract contract for a chat detail page. Each request takes a tag, a params string and an
 * IResultCallBack, and implementations use the Volley queue they inherit from BaseModel.
 */
package com.jalbenex.soku.model;

import com.jalbenex.soku.interface1.IResultCallBack;

/**
 * Chat detail contract: load, comment, approve, disapprove, refresh, follow by path and contact.
 */
public abstract class DetailChatModel extends BaseModel {
    public abstract void netInitRequets(String tag, String params, IResultCallBack callBack);

    public abstract void netCommentRequest(String tag, String params, IResultCallBack callBack);

    public abstract void netApproveRequest(String tag, String params, IResultCallBack callBack);

    public abstract void netDisapproveRequest(String tag, String params, IResultCallBack callBack);

    public abstract void netRefreshRequest(String tag, String params, IResultCallBack callBack);

    /**
     * Unlike the other requests here, this one takes a path as well as params.
     */
    public abstract void netFocusRequest(String tag, String path, String params, IResultCallBack callBack);

    public abstract void netContactRequest(String tag, String params, IResultCallBack callBack);
}
