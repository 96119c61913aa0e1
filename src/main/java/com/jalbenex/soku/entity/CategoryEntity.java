/*
 * Holds one category record as a plain serializable data holder, with a getter and setter for each
 * field and no validation. Several fields that behave as flags are plain ints, so nothing here
 * limits them to particular values. Callers must interpret the numbers themselves. toString lists
 * every field for printing or logging.
 */
package com.jalbenex.soku.entity;

import java.io.Serializable;

public class CategoryEntity implements Serializable {
    /**
     * IS_BONUS, AGE_IS_18 and IS_TOP are ints, and no setter restricts their range. Code that
     * tests them must decide for itself how any value outside its expected set is handled.
     */
    private int IS_BONUS;
    private String IMG_SRC;
    private String GROUP_NAME;
    /**
     * A float, unlike the int counts in the other entities. It can hold fractions, and when
     * printed through toString it shows float formatting, such as 3.0 rather than 3.
     */
    private float CREDIT_COUNT;
    private int STATUS;
    private int ID;
    private int CATEGORY_ID;
    private String TITLE;
    /**
     * ABOUT_COUPON and ABOUT_BONUS are free text. Both are null until their setters are called,
     * and toString then prints them as null.
     */
    private String ABOUT_COUPON;
    private String ABOUT_BONUS;
    private int AGE_IS_18;
    private int IS_TOP;

    public int getCATEGORY_ID() {
        return CATEGORY_ID;
    }

    public void setCATEGORY_ID(int CATEGORY_ID) {
        this.CATEGORY_ID = CATEGORY_ID;
    }

    public float getCREDIT_COUNT() {
        return CREDIT_COUNT;
    }

    public void setCREDIT_COUNT(float CREDIT_COUNT) {
        this.CREDIT_COUNT = CREDIT_COUNT;
    }

    public String getGROUP_NAME() {
        return GROUP_NAME;
    }

    public void setGROUP_NAME(String GROUP_NAME) {
        this.GROUP_NAME = GROUP_NAME;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getIMG_SRC() {
        return IMG_SRC;
    }

    public void setIMG_SRC(String IMG_SRC) {
        this.IMG_SRC = IMG_SRC;
    }

    public int getIS_BONUS() {
        return IS_BONUS;
    }

    public void setIS_BONUS(int IS_BONUS) {
        this.IS_BONUS = IS_BONUS;
    }

    public int getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(int STATUS) {
        this.STATUS = STATUS;
    }

    public String getTITLE() {
        return TITLE;
    }

    public void setTITLE(String TITLE) {
        this.TITLE = TITLE;
    }

    public String getABOUT_COUPON() {
        return ABOUT_COUPON;
    }

    public void setABOUT_COUPON(String ABOUT_COUPON) {
        this.ABOUT_COUPON = ABOUT_COUPON;
    }

    public String getABOUT_BONUS() {
        return ABOUT_BONUS;
    }

    public void setABOUT_BONUS(String ABOUT_BONUS) {
        this.ABOUT_BONUS = ABOUT_BONUS;
    }

    public int getAGE_IS_18() {
        return AGE_IS_18;
    }

    public void setAGE_IS_18(int AGE_IS_18) {
        this.AGE_IS_18 = AGE_IS_18;
    }

    public int getIS_TOP() {
        return IS_TOP;
    }

    public void setIS_TOP(int IS_TOP) {
        this.IS_TOP = IS_TOP;
    }

    /**
     * Concatenates all twelve fields in declaration order, quoting only the String ones, so null
     * Strings appear as 'null'.
     */
    @Override
    public String toString() {
        return "CategoryEntity{" +
                "IS_BONUS=" + IS_BONUS +
                ", IMG_SRC='" + IMG_SRC + '\'' +
                ", GROUP_NAME='" + GROUP_NAME + '\'' +
                ", CREDIT_COUNT=" + CREDIT_COUNT +
                ", STATUS=" + STATUS +
                ", ID=" + ID +
                ", CATEGORY_ID=" + CATEGORY_ID +
                ", TITLE='" + TITLE + '\'' +
                ", ABOUT_COUPON='" + ABOUT_COUPON + '\'' +
                ", ABOUT_BONUS='" + ABOUT_BONUS + '\'' +
                ", AGE_IS_18=" + AGE_IS_18 +
                ", IS_TOP=" + IS_TOP +
                '}';
    }
}
