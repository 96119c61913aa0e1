/*
 * Abstract BaseRequestModel whose subclasses accept a uid, a token and a device id.
 */
package com.jalbenex.soku.model;

public abstract class LoginAccountModel extends BaseRequestModel {
    public abstract void setUid(int uid);

    public abstract void setToken(String token);

    public abstract void setDevice(String deviceId);

}
