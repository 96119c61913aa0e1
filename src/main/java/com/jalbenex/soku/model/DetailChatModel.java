package com.jalbenex.soku.model;

import com.jalbenex.soku.interface1.IResultCallBack;

/**
 * Chat detail contract: load, comment, approve, disapprove, refresh, follow by type and contact.
 */
public abstract class DetailChatModel extends BaseModel {
    public abstract void netInitRequets(String url, String ids, IResultCallBack callBack);

    public abstract void netCommentRequest(String url, String ids, IResultCallBack callBack);

    public abstract void netApproveRequest(String url, String ids, IResultCallBack callBack);

    public abstract void netDisapproveRequest(String url, String ids, IResultCallBack callBack);

    public abstract void netRefreshRequest(String url, String ids, IResultCallBack callBack);

    public abstract void netFocusRequest(String url, String ids, String type, IResultCallBack callBack);

    public abstract void netContactRequest(String url, String ids, IResultCallBack callBack);
}
