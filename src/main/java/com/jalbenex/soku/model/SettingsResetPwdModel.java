/*
 * Abstract update request that takes a user id and a model id and reports its outcome through a
 * result callback.
 */
package com.jalbenex.soku.model;

import com.jalbenex.soku.interface1.IResultCallBack;

public abstract class SettingsResetPwdModel extends BaseModel{

    public abstract void netUpdataRequest(String usernameid, String modelid, IResultCallBack callback);
}
