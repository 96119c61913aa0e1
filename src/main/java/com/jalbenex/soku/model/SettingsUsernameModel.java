/*
 * Abstract update request that takes a username, user id, numeric model id and token.
 * Implementations may throw UnsupportedEncodingException, so every caller has to handle it.
 */
package com.jalbenex.soku.model;

import com.jalbenex.soku.interface1.IResultCallBack;

import java.io.UnsupportedEncodingException;

public abstract class SettingsUsernameModel extends BaseModel{

    public abstract void netUpdataRequest(String username, String usernameid, int modelid, String token, IResultCallBack callback) throws UnsupportedEncodingException;
}
