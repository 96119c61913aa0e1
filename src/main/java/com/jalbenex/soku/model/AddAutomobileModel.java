/*
 * Abstract request contract that adds a brand lookup to the inherited tag-and-callback request.
 */
package com.jalbenex.soku.model;

import com.jalbenex.soku.interface1.IResultCallBack;

public abstract class AddAutomobileModel extends BaseRequestModel {
    public abstract void netBrandRequesst(String tag, IResultCallBack callBack);
}
