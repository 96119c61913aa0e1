/*
 * Abstract BaseRequestModel with setters for uid, token and device id, like LoginAccountModel.
 */
package com.jalbenex.soku.model;

public abstract class LoginUserInfoModel extends BaseRequestModel {
    public abstract void setUid(int uid);

    public abstract void setToken(String token);

    public abstract void setDevice(String deviceId);

}
