/*
 * Declares two mail-binding calls with a code. One passes no password and the other also passes
 * pwd, and both answer through IResultCallBack.
 */
package com.jalbenex.soku.model;

import com.jalbenex.soku.interface1.IResultCallBack;

public abstract class SettingsBindMailCodeModel extends BaseModel {
    public abstract void netNoPwdBindRequest(final String uid, final String mail, String code, int mailType, final String token, IResultCallBack callback);

    public abstract void netPwdBindRequest(final String uid, final String mail, String code, int mailType, final String token, String pwd, IResultCallBack callback);
}
