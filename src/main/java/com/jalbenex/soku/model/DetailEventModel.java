/*
 * Abstract contract for an event detail page. Each request takes a tag, a params string and an
 * IResultCallBack, and runs on the queue inherited from BaseModel.
 */
package com.jalbenex.soku.model;

import com.jalbenex.soku.interface1.IResultCallBack;

/**
 * Event detail contract: load, comment, approve, disapprove, refresh, and follow by path.
 */
public abstract class DetailEventModel extends BaseModel {
    public abstract void netInitRequest(String tag, String params, IResultCallBack callBack);

    public abstract void netCommentRequest(String tag, String params, IResultCallBack callBack);

    public abstract void netApproveRequest(String tag, String params, IResultCallBack callBack);

    public abstract void netDisapproveRequest(String tag, String params, IResultCallBack callBack);

    public abstract void netRefreshRequest(String tag, String params, IResultCallBack callBack);

    /**
     * The only request here that takes a path beside params.
     */
    public abstract void netFocusRequest(String tag, String path, String params, IResultCallBack callBack);
}
