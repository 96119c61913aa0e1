/*
 * Records one credit entry as an int USER_CREDIT, an int ID and a CREDIT_TIME string, so any
 * parsing or ordering by time is left to callers. Setters store values unchecked, and until set
 * the ints read 0 and the string reads null.
 */
package com.jalbenex.soku.entity;

import java.io.Serializable;

public class UserCreditEntity implements Serializable {
    private String CREDIT_TIME;
    private int USER_CREDIT;
    private int ID;

    public String getCREDIT_TIME() {
        return CREDIT_TIME;
    }

    public void setCREDIT_TIME(String CREDIT_TIME) {
        this.CREDIT_TIME = CREDIT_TIME;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    /**
     * An int here, whereas UserRateEntity holds USER_CREDIT as a float.
     */
    public int getUSER_CREDIT() {
        return USER_CREDIT;
    }

    public void setUSER_CREDIT(int USER_CREDIT) {
        this.USER_CREDIT = USER_CREDIT;
    }

    @Override
    public String toString() {
        return "UserCreditEntity{" +
                "CREDIT_TIME='" + CREDIT_TIME + '\'' +
                ", USER_CREDIT=" + USER_CREDIT +
                ", ID=" + ID +
                '}';
    }
}
