package com.jalbenex.soku.model;

import com.jalbenex.soku.interface1.IResultCallBack;

/**
 * This is the contract for loading a user's address list. Unlike its siblings, it takes a tag.
 */
public abstract class SettingsAddrListModel extends BaseModel  {

    public abstract void netDataRequest(String tag,IResultCallBack callback);
}
