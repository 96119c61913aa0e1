package com.jalbenex.soku.model;

import com.jalbenex.soku.interface1.IResultCallBack;

/**
 * Secondhand detail contract: load, follow by type and contact.
 */
public abstract class DetailSecondhandModel extends BaseModel {
    public abstract void netInitRequets(String url, String ids, IResultCallBack callBack);

    public abstract void netFocusRequest(String url, String ids, String type, IResultCallBack callBack);

    public abstract void netContactRequest(String url, String ids, IResultCallBack callBack);
}
