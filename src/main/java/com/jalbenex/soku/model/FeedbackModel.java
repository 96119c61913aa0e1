/*
 * Abstract contract that submits feedback content to a given url and reports through a callback.
 */
package com.jalbenex.soku.model;

import com.jalbenex.soku.interface1.IResultCallBack;

public abstract class FeedbackModel extends BaseModel {
    public abstract void netSubmitRequest(String url, String content, IResultCallBack callBack);
}
