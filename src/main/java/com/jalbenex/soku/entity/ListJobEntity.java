/*
 * Holds one record as a flat set of ints, Strings and two longs. Each field is reached through a
 * getter and setter that store and return values unchanged, and toString renders all 23 fields on
 * one line. The class can be written with Java serialization.
 */
package com.jalbenex.soku.entity;

import java.io.Serializable;

/**
 * Unlike ListFriendsEntity, it has no image list, so every field is a primitive or a String and
 * serialization depends on no other class. With no serialVersionUID declared, changing the field
 * set changes the computed one and stops older serialized data from reading back.
 */
public class ListJobEntity implements Serializable {

    private int LOCATION_CODE;
    private int STORE_COUNT;
    /**
     * IS_BONUS is an int, not a boolean, so any int is accepted.
     */
    private int IS_BONUS;
    private int PUBLISHER;
    private int STATUS;
    /**
     * WORK_TIME is free text; nothing here parses it.
     */
    private String WORK_TIME;
    /**
     * SHOW_TIME and UPDATE_TIME are long, as in ListFriendsEntity, so values above 2147483647 fit,
     * unlike the int fields of the same name in ListFocusLife0Entity.
     */
    private long SHOW_TIME;
    private String IMG_SRC;
    private String GROUP_NAME;
    private int SEX;
    private int ID;
    private String EMAIL;
    private int CATEGORY_ID;
    /**
     * DEGREE is an int here but a String in ListFriendsEntity, so a value cannot be copied between
     * the two without conversion.
     */
    private int DEGREE;
    private String WECHAT;
    private int SHARE_COUNT;
    private String MOBILE;
    private String USER_NAME;
    private int READ_COUNT;
    private int AGREE_COUNT;
    private String TITLE;
    private int SHARE_ID;
    private long UPDATE_TIME;

    public long getUPDATE_TIME() {
        return UPDATE_TIME;
    }

    public void setUPDATE_TIME(long UPDATE_TIME) {
        this.UPDATE_TIME = UPDATE_TIME;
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

    public int getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(int STATUS) {
        this.STATUS = STATUS;
    }

    public String getWORK_TIME() {
        return WORK_TIME;
    }

    public void setWORK_TIME(String WORK_TIME) {
        this.WORK_TIME = WORK_TIME;
    }

    public long getSHOW_TIME() {
        return SHOW_TIME;
    }

    public void setSHOW_TIME(long SHOW_TIME) {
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

    public int getSEX() {
        return SEX;
    }

    public void setSEX(int SEX) {
        this.SEX = SEX;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getEMAIL() {
        return EMAIL;
    }

    public void setEMAIL(String EMAIL) {
        this.EMAIL = EMAIL;
    }

    public int getCATEGORY_ID() {
        return CATEGORY_ID;
    }

    public void setCATEGORY_ID(int CATEGORY_ID) {
        this.CATEGORY_ID = CATEGORY_ID;
    }

    public int getDEGREE() {
        return DEGREE;
    }

    public void setDEGREE(int DEGREE) {
        this.DEGREE = DEGREE;
    }

    public String getWECHAT() {
        return WECHAT;
    }

    public void setWECHAT(String WECHAT) {
        this.WECHAT = WECHAT;
    }

    public int getSHARE_COUNT() {
        return SHARE_COUNT;
    }

    public void setSHARE_COUNT(int SHARE_COUNT) {
        this.SHARE_COUNT = SHARE_COUNT;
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

    public String getTITLE() {
        return TITLE;
    }

    public void setTITLE(String TITLE) {
        this.TITLE = TITLE;
    }

    public int getSHARE_ID() {
        return SHARE_ID;
    }

    public void setSHARE_ID(int SHARE_ID) {
        this.SHARE_ID = SHARE_ID;
    }

    @Override
    public String toString() {
        // Fields print in declaration order, and a new field shows up only if added here by hand.
        // String fields are wrapped in single quotes, so an object with only ID set to 7 begins
        // ListJobEntity{LOCATION_CODE=0, STORE_COUNT=0 and later shows WORK_TIME='null' and ID=7.
        return "ListJobEntity{" +
                "LOCATION_CODE=" + LOCATION_CODE +
                ", STORE_COUNT=" + STORE_COUNT +
                ", IS_BONUS=" + IS_BONUS +
                ", PUBLISHER=" + PUBLISHER +
                ", STATUS=" + STATUS +
                ", WORK_TIME='" + WORK_TIME + '\'' +
                ", SHOW_TIME=" + SHOW_TIME +
                ", IMG_SRC='" + IMG_SRC + '\'' +
                ", GROUP_NAME='" + GROUP_NAME + '\'' +
                ", SEX=" + SEX +
                ", ID=" + ID +
                ", EMAIL='" + EMAIL + '\'' +
                ", CATEGORY_ID=" + CATEGORY_ID +
                ", DEGREE=" + DEGREE +
                ", WECHAT='" + WECHAT + '\'' +
                ", SHARE_COUNT=" + SHARE_COUNT +
                ", MOBILE='" + MOBILE + '\'' +
                ", USER_NAME='" + USER_NAME + '\'' +
                ", READ_COUNT=" + READ_COUNT +
                ", AGREE_COUNT=" + AGREE_COUNT +
                ", TITLE='" + TITLE + '\'' +
                ", SHARE_ID=" + SHARE_ID +
                ", UPDATE_TIME=" + UPDATE_TIME +
                '}';
    }
}
