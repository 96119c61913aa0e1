package com.jalbenex.soku.model;

import com.jalbenex.soku.interface1.IResultCallBack;

/**
 * News detail contract: load, related items, follow by type, comment, approve, disapprove and
 * refresh.
 */
public abstract class DetailNewsModel extends BaseModel {
    public abstract void netInitRequest(String url, String ids, IResultCallBack callback);

    public abstract void netRelativeRequest(String url, String ids, IResultCallBack callback);

    public abstract void netFocusRequeust(String url, String ids, String type, IResultCallBack callback);

    public abstract void netCommentRequest(String url, String ids, IResultCallBack callBack);

    public abstract void netApproveRequest(String url, String ids, IResultCallBack callBack);

    public abstract void netDisapproveRequest(String url, String ids, IResultCallBack callBack);

    public abstract void netRefreshRequest(String url, String ids, IResultCallBack callBack);
}
