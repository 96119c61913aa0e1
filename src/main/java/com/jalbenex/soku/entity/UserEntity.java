/*
 * Serializable user record with three ways to build it: empty and then filled through setters, a
 * ten-argument constructor, or a copy of a KIWIInfoDataEntity. The id is read with getUid but
 * written with setUserid. Every other field used by the getters has a matching getter and setter
 * pair.
 */
package com.jalbenex.soku.entity;

import java.io.Serializable;

/**
 * 当前登录用户：本地 user 表的一行（见 UserDao），登录、注册和绑定邮箱后写入。
 */
public class UserEntity implements Serializable {

    //用户ID
    private int userid;
    //用户名
    private String username;
    //头像
    private String imgsrc;
    //邮箱
    private String email;
    //邮箱状态，0 为未验证
    private int emailStatus;
    //性别，1 男 2 女
    private int sex;
    //个性签名
    private String signature;
    private String weixin;
    private String qq;
    //是否设置过密码，1 为有
    private int haspwd;
    //登录令牌
    private String token;
    //第三方登录方式（wechat / qq），账号登录为空
    private String login;
    //登录密码
    private String password;

    /**
     * All ints start at 0 and all strings at null, so emailStatus reads as unverified and haspwd
     * as "no password" until they are set.
     */
    public UserEntity() {
    }

    /**
     * Parameters run in a different order from the fields (email first, userid eighth), and
     * several neighbours share a type, so a swapped argument still compiles; weixin, qq and login
     * are left null.
     */
    public UserEntity(String email, int emailStatus, int haspwd, String imgsrc, int sex,
                      String signature, String token, int userid, String username, String password) {
        this.email = email;
        this.emailStatus = emailStatus;
        this.haspwd = haspwd;
        this.imgsrc = imgsrc;
        this.sex = sex;
        this.signature = signature;
        this.token = token;
        this.userid = userid;
        this.username = username;
        this.password = password;
    }

    /**
     * 由云帆(KIWI)账号信息生成本地用户；KIWI 账号靠密码登录，所以 haspwd 为 1，login 为空。
     */
    public UserEntity(KIWIInfoDataEntity info, int userid, String token) {
        this.userid = userid;
        this.token = token;
        // info must not be null, or this first call throws NullPointerException. Only username has
        // a null guard (null becomes ""); avatar, email and signature are copied as they are and
        // may stay null.
        this.username = info.getUsername() == null ? "" : info.getUsername();
        this.imgsrc = info.getAvatar();
        this.sex = info.getGender();
        this.email = info.getEmail();
        this.signature = info.getSignature();
        this.haspwd = 1;
        this.login = "";
    }

    /**
     * Named getUid although the field and the setter say userid; 0 means the id was never set.
     */
    public int getUid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getImgsrc() {
        return imgsrc;
    }

    public void setImgsrc(String imgsrc) {
        this.imgsrc = imgsrc;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public int getEmailStatus() {
        return emailStatus;
    }

    public void setEmailStatus(int emailStatus) {
        this.emailStatus = emailStatus;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    /**
     * weixin and qq are filled only through their setters, since neither constructor sets them.
     */
    public String getWeixin() {
        return weixin;
    }

    public void setWeixin(String weixin) {
        this.weixin = weixin;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public int getHaspwd() {
        return haspwd;
    }

    public void setHaspwd(int haspwd) {
        this.haspwd = haspwd;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * "" for a user built from KIWI data; null for a user built by either other constructor unless
     * setLogin has run.
     */
    public String getLogin() {
        return login;
    }

    public void setLogin(String login) {
        this.login = login;
    }
}
