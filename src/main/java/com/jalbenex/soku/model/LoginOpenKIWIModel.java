package com.jalbenex.soku.model;

/**
 * The uid set here is sent as the open id.
 */
public abstract class LoginOpenKIWIModel extends BaseRequestModel {
    public abstract void setUid(int uid);
    public abstract void setDevice(String deviceId);
}
