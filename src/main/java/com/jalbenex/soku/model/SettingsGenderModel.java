/*
 * Declares one update call carrying uid, key, modtype and an integer value.
 */
package com.jalbenex.soku.model;

import com.jalbenex.soku.interface1.IResultCallBack;

public abstract class SettingsGenderModel extends BaseModel {
    public abstract void netUpdataRequest(final String uid,final String key,int modtype,int value,IResultCallBack callback);
}
