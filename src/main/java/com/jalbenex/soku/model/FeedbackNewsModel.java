package com.jalbenex.soku.model;

import com.jalbenex.soku.interface1.IResultCallBack;

/**
 * Feedback submit contract for news; params carries the message text.
 */
public abstract class FeedbackNewsModel extends BaseModel {
    public abstract void netSubmitRequest(String tag, String params, IResultCallBack callBack);
}
