/*
 * Declares netActiviteRequest and netBindRequest, which take the same uid, mail, token and
 * mailType arguments and answer through IResultCallBack.
 */
package com.jalbenex.soku.model;

import com.jalbenex.soku.interface1.IResultCallBack;

public abstract class SettingsBindMailModel extends BaseModel {
    public abstract void netActiviteRequest(final String uid, final String mail, final String token, int mailType, IResultCallBack callback);

    public abstract void netBindRequest(String uid, String mail, String token, int mailType, IResultCallBack callback);
}
