/*
 * Declares the single data request this model must implement, answering through IResultCallBack.
 */
package com.jalbenex.soku.model;

import com.jalbenex.soku.interface1.IResultCallBack;

public abstract class SearchOrangeModel extends BaseModel {
    public abstract void netDataRequest(String tag, String params, IResultCallBack callback);


}
