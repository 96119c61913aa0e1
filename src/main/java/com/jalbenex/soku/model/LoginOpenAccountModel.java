/*
 * Abstract BaseRequestModel whose subclasses accept an open id, an open name and a device id.
 */
package com.jalbenex.soku.model;

public abstract class LoginOpenAccountModel extends BaseRequestModel {
    public abstract void setOpenId(String openId);

    public abstract void setOpenName(String openName);

    public abstract void setDevice(String deviceId);

}
