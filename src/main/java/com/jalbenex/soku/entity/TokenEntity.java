/*
 * Holds an access token and an open id as two strings with no validation. The getters and setters
 * use camel-case names while the fields keep underscored names, so binding by field name and
 * binding by bean property see different names.
 */
package com.jalbenex.soku.entity;

import java.io.Serializable;

/**
 * @ClassName: TokenEntity
 * @Description: 用户信息实体对象
 */
public class TokenEntity implements Serializable {

    /**
     * 访问判断
     */
    private String access_token;
    /**
     * 用户标识
     */
    private String open_id;

    public String getAccessToken() {
        return access_token;
    }

    public void setAccessToken(String access_token) {
        this.access_token = access_token;
    }

    public String getOpenId() {
        return open_id;
    }

    public void setOpenId(String open_id) {
        this.open_id = open_id;
    }

    /**
     * Prints both values in full, each in single quotes.
     */
    @Override
    public String toString() {
        return "TokenEntity{" +
                "access_token='" + access_token + '\'' +
                ", open_id='" + open_id + '\'' +
                '}';
    }
}
