/*
 * Wraps a single UserRateEntity as data, which stays null until setData is called, and toString
 * then prints data=null.
 */
package com.jalbenex.soku.entity;

import java.io.Serializable;

public class UserRateRequestEntity implements Serializable {
    private UserRateEntity data;

    public UserRateEntity getData() {
        return data;
    }

    public void setData(UserRateEntity data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "UserRateRequestEntity{" +
                "data=" + data +
                '}';
    }
}
