/*
 * Getter-only account profile read by the UserEntity constructor that takes it, which copies each
 * field and replaces a null username with an empty string.
 */
package com.jalbenex.soku.entity;

/**
 * 云帆(KIWI)账号信息：用户信息接口返回的 data 部分，用来生成本地的 UserEntity。
 */
public class KIWIInfoDataEntity {

    private String username;
    //头像地址
    private String avatar;
    //性别，1 男 2 女
    private int gender;
    private String email;
    private String signature;

    public String getUsername() {
        return username;
    }

    public String getAvatar() {
        return avatar;
    }

    /**
     * Copied unchanged into UserEntity.sex, which uses the same 1/2 coding.
     */
    public int getGender() {
        return gender;
    }

    public String getEmail() {
        return email;
    }

    public String getSignature() {
        return signature;
    }
}
