/*
 * Declares one update call carrying uid, key, modtype, a string value and desc.
 */
package com.jalbenex.soku.model;

import com.jalbenex.soku.interface1.IResultCallBack;

public abstract class SettingsDescModel extends BaseModel {
    public abstract void netUpdataRequest(final String uid,final String key,int modtype,String value,final String desc,IResultCallBack callback);
}
