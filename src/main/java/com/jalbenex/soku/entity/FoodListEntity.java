/*
 * Holds one food listing record as a plain mutable bean: thirty fields, each with a getter and
 * setter that read or replace it with no checks, and a toString that prints every field. Counts,
 * ids and flags are int, CREDIT_COUNT is float, and text, times and coordinates are String. An
 * unset number therefore reads 0 and an unset text reads null. Instances are Serializable, so a
 * whole record can be passed through Java serialization.
 */
package com.jalbenex.soku.entity;

import java.io.Serializable;

/**
 * No constructor is declared, so Java supplies a public no-argument one. Every field starts at its
 * default and changes only through its setter.
 */
public class FoodListEntity implements Serializable {
    /**
     * ROOTID and ROOT_ID are two separate fields with their own accessors. Setting one leaves the
     * other unchanged, so code reading this record must use the one its source actually fills.
     */
    private int ROOTID;
    private int ROOT_ID;
    private int SHARE_ID;
    private int LOCATION_CODE;
    private int STORE_COUNT;
    /**
     * IS_BONUS, AGE_IS_18 and IS_TOP are ints, not booleans, so any int value is accepted by their
     * setters. A record where they were never set reads 0.
     */
    private int IS_BONUS;
    private int PUBLISHER;
    /**
     * This is the only fractional field. It is stored as a 32-bit float, so decimal values are
     * approximate, and a whole number prints with a trailing .0: 3 prints as CREDIT_COUNT=3.0.
     */
    private float CREDIT_COUNT;
    private int STATUS;
    /**
     * Coordinates are kept as text, both LATITUDE here and LONGITUDE further down. They must be
     * parsed before any arithmetic, and either may be null when never set.
     */
    private String LATITUDE;
    /**
     * SHOW_TIME, PUB_TIME, OPEN_TIME and STORE_TIME are plain strings. This class enforces no
     * format on them and does no ordering or comparison.
     */
    private String SHOW_TIME;
    private String IMG_SRC;
    private String GROUP_NAME;
    private int ID;
    private int CATEGORY_ID;
    private String ADDRESS;
    private int SHARE_COUNT;
    private String PUB_TIME;
    private String MOBILE;
    private String USER_NAME;
    private int READ_COUNT;
    private int AGREE_COUNT;
    private String OPEN_TIME;
    private String LONGITUDE;
    private String TITLE;
    private String ABOUT_COUPON;
    private String ABOUT_BONUS;
    private int AGE_IS_18;
    private int IS_TOP;
    /**
     * STORE_TIME is declared last but toString prints it first. Anything that reads the printed
     * text must follow toString's order, not the declaration order.
     */
    private String STORE_TIME;

    public String getSTORE_TIME() {
        return STORE_TIME;
    }

    public void setSTORE_TIME(String STORE_TIME) {
        this.STORE_TIME = STORE_TIME;
    }

    public int getROOTID() {
        return ROOTID;
    }

    public void setROOTID(int ROOTID) {
        this.ROOTID = ROOTID;
    }

    public int getROOT_ID() {
        return ROOT_ID;
    }

    public void setROOT_ID(int ROOT_ID) {
        this.ROOT_ID = ROOT_ID;
    }

    public int getSHARE_ID() {
        return SHARE_ID;
    }

    public void setSHARE_ID(int SHARE_ID) {
        this.SHARE_ID = SHARE_ID;
    }

    public int getLOCATION_CODE() {
        return LOCATION_CODE;
    }

    public void setLOCATION_CODE(int LOCATION_CODE) {
        this.LOCATION_CODE = LOCATION_CODE;
    }

    public int getSTORE_COUNT() {
        return STORE_COUNT;
    }

    public void setSTORE_COUNT(int STORE_COUNT) {
        this.STORE_COUNT = STORE_COUNT;
    }

    public int getIS_BONUS() {
        return IS_BONUS;
    }

    public void setIS_BONUS(int IS_BONUS) {
        this.IS_BONUS = IS_BONUS;
    }

    public int getPUBLISHER() {
        return PUBLISHER;
    }

    public void setPUBLISHER(int PUBLISHER) {
        this.PUBLISHER = PUBLISHER;
    }

    public float getCREDIT_COUNT() {
        return CREDIT_COUNT;
    }

    public void setCREDIT_COUNT(float CREDIT_COUNT) {
        this.CREDIT_COUNT = CREDIT_COUNT;
    }

    public int getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(int STATUS) {
        this.STATUS = STATUS;
    }

    public String getLATITUDE() {
        return LATITUDE;
    }

    public void setLATITUDE(String LATITUDE) {
        this.LATITUDE = LATITUDE;
    }

    public String getSHOW_TIME() {
        return SHOW_TIME;
    }

    public void setSHOW_TIME(String SHOW_TIME) {
        this.SHOW_TIME = SHOW_TIME;
    }

    public String getIMG_SRC() {
        return IMG_SRC;
    }

    public void setIMG_SRC(String IMG_SRC) {
        this.IMG_SRC = IMG_SRC;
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

    public int getCATEGORY_ID() {
        return CATEGORY_ID;
    }

    public void setCATEGORY_ID(int CATEGORY_ID) {
        this.CATEGORY_ID = CATEGORY_ID;
    }

    public String getADDRESS() {
        return ADDRESS;
    }

    public void setADDRESS(String ADDRESS) {
        this.ADDRESS = ADDRESS;
    }

    public int getSHARE_COUNT() {
        return SHARE_COUNT;
    }

    public void setSHARE_COUNT(int SHARE_COUNT) {
        this.SHARE_COUNT = SHARE_COUNT;
    }

    public String getPUB_TIME() {
        return PUB_TIME;
    }

    public void setPUB_TIME(String PUB_TIME) {
        this.PUB_TIME = PUB_TIME;
    }

    public String getMOBILE() {
        return MOBILE;
    }

    public void setMOBILE(String MOBILE) {
        this.MOBILE = MOBILE;
    }

    public String getUSER_NAME() {
        return USER_NAME;
    }

    public void setUSER_NAME(String USER_NAME) {
        this.USER_NAME = USER_NAME;
    }

    public int getREAD_COUNT() {
        return READ_COUNT;
    }

    public void setREAD_COUNT(int READ_COUNT) {
        this.READ_COUNT = READ_COUNT;
    }

    public int getAGREE_COUNT() {
        return AGREE_COUNT;
    }

    public void setAGREE_COUNT(int AGREE_COUNT) {
        this.AGREE_COUNT = AGREE_COUNT;
    }

    public String getOPEN_TIME() {
        return OPEN_TIME;
    }

    public void setOPEN_TIME(String OPEN_TIME) {
        this.OPEN_TIME = OPEN_TIME;
    }

    public String getLONGITUDE() {
        return LONGITUDE;
    }

    public void setLONGITUDE(String LONGITUDE) {
        this.LONGITUDE = LONGITUDE;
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

    @Override
    public String toString() {
        // Builds the text by string concatenation. String fields are wrapped in single quotes, and
        // a null one prints as 'null', which looks the same as the text "null". Numbers print
        // bare. For example, ID 7 with TITLE unset gives ", ID=7" and later ", TITLE='null'".
        return "FoodListEntity{" +
                "STORE_TIME='" + STORE_TIME + '\'' +
                ", ROOTID=" + ROOTID +
                ", ROOT_ID=" + ROOT_ID +
                ", SHARE_ID=" + SHARE_ID +
                ", LOCATION_CODE=" + LOCATION_CODE +
                ", STORE_COUNT=" + STORE_COUNT +
                ", IS_BONUS=" + IS_BONUS +
                ", PUBLISHER=" + PUBLISHER +
                ", CREDIT_COUNT=" + CREDIT_COUNT +
                ", STATUS=" + STATUS +
                ", LATITUDE='" + LATITUDE + '\'' +
                ", SHOW_TIME='" + SHOW_TIME + '\'' +
                ", IMG_SRC='" + IMG_SRC + '\'' +
                ", GROUP_NAME='" + GROUP_NAME + '\'' +
                ", ID=" + ID +
                ", CATEGORY_ID=" + CATEGORY_ID +
                ", ADDRESS='" + ADDRESS + '\'' +
                ", SHARE_COUNT=" + SHARE_COUNT +
                ", PUB_TIME='" + PUB_TIME + '\'' +
                ", MOBILE='" + MOBILE + '\'' +
                ", USER_NAME='" + USER_NAME + '\'' +
                ", READ_COUNT=" + READ_COUNT +
                ", AGREE_COUNT=" + AGREE_COUNT +
                ", OPEN_TIME='" + OPEN_TIME + '\'' +
                ", LONGITUDE='" + LONGITUDE + '\'' +
                ", TITLE='" + TITLE + '\'' +
                ", ABOUT_COUPON='" + ABOUT_COUPON + '\'' +
                ", ABOUT_BONUS='" + ABOUT_BONUS + '\'' +
                ", AGE_IS_18=" + AGE_IS_18 +
                ", IS_TOP=" + IS_TOP +
                '}';
    }
}
