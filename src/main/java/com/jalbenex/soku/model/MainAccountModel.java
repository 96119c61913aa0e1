/*
 * Abstract MainModel adding setters for uid, token and device id.
 */
package com.jalbenex.soku.model;

public abstract class MainAccountModel extends MainModel {
    public abstract void setUid(int uid);

    public abstract void setToken(String token);

    public abstract void setDevice(String deviceId);
}
