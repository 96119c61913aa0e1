/*
 * Abstract contract for a news detail page. Each request takes a tag, a params string and an
 * IResultCallBack, and implementations use the queue inherited from BaseModel.
 */
package com.jalbenex.soku.model;

import com.jalbenex.soku.interface1.IResultCallBack;

/**
 * News detail contract: load, related items, follow by path, comment, approve, disapprove and
 * refresh.
 */
public abstract class DetailNewsModel extends BaseModel {
    public abstract void netInitRequest(String tag, String params, IResultCallBack callback);

    public abstract void netRelativeRequest(String tag, String params, IResultCallBack callback);

    /**
     * The only request here that takes a path as well as params.
     */
    public abstract void netFocusRequeust(String tag, String path, String params, IResultCallBack callback);

    public abstract void netCommentRequest(String tag, String params, IResultCallBack callBack);

    public abstract void netApproveRequest(String tag, String params, IResultCallBack callBack);

    public abstract void netDisapproveRequest(String tag, String params, IResultCallBack callBack);

    public abstract void netRefreshRequest(String tag, String params, IResultCallBack callBack);
}
