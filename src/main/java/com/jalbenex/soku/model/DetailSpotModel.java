/*
 * Abstract contract for a spot detail page: an initial load and a contact request, both driven by
 * params.
 */
package com.jalbenex.soku.model;

import com.jalbenex.soku.interface1.IResultCallBack;

public abstract class DetailSpotModel extends BaseModel {
    public abstract void netInitRequest(String tag, String params, IResultCallBack callBack);

    public abstract void netContactRequest(String tag, String params, IResultCallBack callBack);
}
