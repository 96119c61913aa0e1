/*
 * Bundles a UserBindEntity and a UserInfoEntity into one object. Either part may be null when
 * unset, and toString prints each through its own toString or as null.
 */
package com.jalbenex.soku.entity;

public class UserInfoRequestEntity {

    private UserBindEntity bind;

    private UserInfoEntity info;

    public UserBindEntity getBind() {
        return bind;
    }

    public void setBind(UserBindEntity bind) {
        this.bind = bind;
    }

    public UserInfoEntity getInfo() {
        return info;
    }

    public void setInfo(UserInfoEntity info) {
        this.info = info;
    }

    @Override
    public String toString() {
        return "UserInfoRequestEntity{" +
                "bind=" + bind +
                ", info=" + info +
                '}';
    }
}
