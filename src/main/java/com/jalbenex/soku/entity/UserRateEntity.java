/*
 * Holds one rating record: two category ids, a user id, a record ID, a STATUS code, the credit
 * value as a float, and CREDIT_TIME and CREDIT_IP as strings. Every setter stores its argument
 * unchecked, and there is no derived state, so instances are filled field by field and read back
 * the same way. It is Serializable with no declared serialVersionUID, so changing the field set
 * changes the stream version. UserRateRequestEntity wraps it as its data.
 */
package com.jalbenex.soku.entity;

import java.io.Serializable;

public class UserRateEntity implements Serializable {

    private int CATEGORY_ITEM_ID;
    private int CATEGORY_ROOT_ID;
    private String CREDIT_IP;
    private String CREDIT_TIME;
    private int ID;
    private int STATUS;
    /**
     * A float rather than the int used in UserCreditEntity, so fractional values such as 4.5 are
     * kept.
     */
    private float USER_CREDIT;
    private int USER_ID;

    public int getCATEGORY_ITEM_ID() {
        return CATEGORY_ITEM_ID;
    }

    public void setCATEGORY_ITEM_ID(int CATEGORY_ITEM_ID) {
        this.CATEGORY_ITEM_ID = CATEGORY_ITEM_ID;
    }

    public int getCATEGORY_ROOT_ID() {
        return CATEGORY_ROOT_ID;
    }

    public void setCATEGORY_ROOT_ID(int CATEGORY_ROOT_ID) {
        this.CATEGORY_ROOT_ID = CATEGORY_ROOT_ID;
    }

    public String getCREDIT_IP() {
        return CREDIT_IP;
    }

    public void setCREDIT_IP(String CREDIT_IP) {
        this.CREDIT_IP = CREDIT_IP;
    }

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

    public int getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(int STATUS) {
        this.STATUS = STATUS;
    }

    public float getUSER_CREDIT() {
        return USER_CREDIT;
    }

    public void setUSER_CREDIT(float USER_CREDIT) {
        this.USER_CREDIT = USER_CREDIT;
    }

    public int getUSER_ID() {
        return USER_ID;
    }

    public void setUSER_ID(int USER_ID) {
        this.USER_ID = USER_ID;
    }

    /**
     * Prints fields in an order different from declaration; USER_CREDIT uses Java float
     * formatting, so 4 prints as 4.0 and 4.5 as 4.5.
     */
    @Override
    public String toString() {
        return "UserRateEntity{" +
                "CATEGORY_ITEM_ID=" + CATEGORY_ITEM_ID +
                ", USER_CREDIT=" + USER_CREDIT +
                ", USER_ID=" + USER_ID +
                ", CREDIT_TIME='" + CREDIT_TIME + '\'' +
                ", CATEGORY_ROOT_ID=" + CATEGORY_ROOT_ID +
                ", ID=" + ID +
                ", STATUS=" + STATUS +
                ", CREDIT_IP='" + CREDIT_IP + '\'' +
                '}';
    }
}
