package com.jalbenex.soku.model;

import com.jalbenex.soku.interface1.IResultCallBack;

/**
 * Event detail contract: load, comment, approve, disapprove, refresh, and follow by type.
 */
public abstract class DetailEventModel extends BaseModel {
    public abstract void netInitRequest(String url, String ids, IResultCallBack callBack);

    public abstract void netCommentRequest(String url, String ids, IResultCallBack callBack);

    public abstract void netApproveRequest(String url, String ids, IResultCallBack callBack);

    public abstract void netDisapproveRequest(String url, String ids, IResultCallBack callBack);

    public abstract void netRefreshRequest(String url, String ids, IResultCallBack callBack);

    public abstract void netFocusRequest(String url, String ids, String type, IResultCallBack callBack);
}
