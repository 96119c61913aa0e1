package com.jalbenex.soku.model;

import com.jalbenex.soku.interface1.IResultCallBack;

/**
 * Service detail contract: load, follow by type and contact.
 */
public abstract class DetailServiceModel extends BaseModel {
    public abstract void netInitRequest(String url, String ids, IResultCallBack callBack);

    public abstract void netFocusRequest(String url, String ids, String type, IResultCallBack callBack);

    public abstract void netContactRequest(String url, String ids, IResultCallBack callBack);
}
