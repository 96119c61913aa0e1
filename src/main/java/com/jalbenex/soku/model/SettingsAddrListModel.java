package com.jalbenex.soku.model;

import com.jalbenex.soku.interface1.IResultCallBack;

/**
 * This is the contract for loading a user's address list. Unlike its siblings, it takes no tag.
 */
public abstract class SettingsAddrListModel extends BaseModel  {

    public abstract void netDataRequest(String uid,IResultCallBack callback);
}
