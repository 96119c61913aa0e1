package com.jalbenex.soku.model;

/**
 * The parameter is named openId but is stored through setUid, which takes an int.
 */
public abstract class LoginOpenKIWIModel extends BaseRequestModel {
    public abstract void setUid(int openId);
    public abstract void setDevice(String deviceId);
}
