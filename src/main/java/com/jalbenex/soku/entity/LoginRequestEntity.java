/*
 * Carries two boolean flags, a user id string, a long millsec value and a token string, each
 * reached through a plain getter and setter pair.
 */
package com.jalbenex.soku.entity;

public class LoginRequestEntity {

    private boolean isnew;
    private boolean haspwd;
    private String userid;
    private long millsec;
    private String token;

    public boolean getIsnew() {
        return isnew;
    }

    public void setIsnew(boolean isnew) {
        this.isnew = isnew;
    }

    public boolean getHaspwd() {
        return haspwd;
    }

    public void setHaspwd(boolean haspwd) {
        this.haspwd = haspwd;
    }

    public long getMillsec() {
        return millsec;
    }

    public void setMillsec(long millsec) {
        this.millsec = millsec;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    /**
     * Quotes token and millsec but not userid, so a millsec of 1500 and a token of abc print as
     * token='abc', millsec='1500', and a null token prints as 'null' in quotes.
     */
    @Override
    public String toString() {
        return "LoginRequestEntity{" +
                "isnew=" + isnew +
                ", userid=" + userid +
                ", token='" + token + '\'' +
                ", millsec='" + millsec + '\'' +
                ", haspwd=" + haspwd +
                '}';
    }
}
