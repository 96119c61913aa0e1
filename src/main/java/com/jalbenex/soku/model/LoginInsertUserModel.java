/*
 * Abstract BaseRequestModel whose subclasses accept a uid, a token, an UpdValue and an
 * EncodeValue.
 */
package com.jalbenex.soku.model;

public abstract class LoginInsertUserModel extends BaseRequestModel {
    public abstract void setUid(int uid);

    public abstract void setToken(String token);

    public abstract void setUpdValue(String updValue);

    public abstract void setEncodeValue(String encodeValue);


}
