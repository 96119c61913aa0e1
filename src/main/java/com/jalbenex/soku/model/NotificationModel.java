package com.jalbenex.soku.model;

import com.jalbenex.soku.interface1.IResultCallBack;

/**
 * This is the contract for notifications. One method marks them read, and the other loads them.
 */
public abstract class NotificationModel extends BaseModel {
    public abstract void netSetReadRequest(String tag, String params, IResultCallBack callback);

    public abstract void netLoadDataRequest(String tag, String params, IResultCallBack callback);
}
