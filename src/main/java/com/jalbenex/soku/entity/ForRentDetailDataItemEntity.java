/*
 * Holds the main record of one rental listing as a plain mutable bean: twenty fields, each with a
 * getter and setter that do no checks, and a toString that prints all of them. Its two times,
 * SHOW_TIME and UPDATE_TIME, are long rather than String, so when unset they read 0, not null.
 * Instances are Serializable.
 */
package com.jalbenex.soku.entity;

import java.io.Serializable;

public class ForRentDetailDataItemEntity implements Serializable {

    private int LOCATION_CODE;
    /**
     * PRICE is a 32-bit float, so decimal amounts are approximate. toString prints a whole amount
     * with .0, so 1500 becomes PRICE=1500.0.
     */
    private float PRICE;
    private String HOUSE_TYPE;
    private int PUBLISHER;
    private String EQPT;
    private int STATUS;
    /**
     * REALREAD_COUNT is text, while READ_COUNT is an int. They are independent fields, and nothing
     * here keeps them in step or converts one into the other.
     */
    private String REALREAD_COUNT;
    private String IMG_SRC;
    private String MOBILE;
    /**
     * SHOW_TIME and UPDATE_TIME are long, so they can hold values beyond the int range. The class
     * does not fix their unit or meaning.
     */
    private long SHOW_TIME;
    private String USER_NAME;
    private int READ_COUNT;
    private String GROUP_NAME;
    private int ID;
    /**
     * RENT_TYPE, STATUS and CATEGORY_ID accept any int. An unset one reads 0, so a real value of 0
     * cannot be told apart from a missing one.
     */
    private int RENT_TYPE;
    private int CATEGORY_ID;
    private String WECHAT;
    private String CONTEXT;
    private String TITLE;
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

    public float getPRICE() {
        return PRICE;
    }

    public void setPRICE(float PRICE) {
        this.PRICE = PRICE;
    }

    public String getHOUSE_TYPE() {
        return HOUSE_TYPE;
    }

    public void setHOUSE_TYPE(String HOUSE_TYPE) {
        this.HOUSE_TYPE = HOUSE_TYPE;
    }

    public int getPUBLISHER() {
        return PUBLISHER;
    }

    public void setPUBLISHER(int PUBLISHER) {
        this.PUBLISHER = PUBLISHER;
    }

    public String getEQPT() {
        return EQPT;
    }

    public void setEQPT(String EQPT) {
        this.EQPT = EQPT;
    }

    public int getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(int STATUS) {
        this.STATUS = STATUS;
    }

    public String getREALREAD_COUNT() {
        return REALREAD_COUNT;
    }

    public void setREALREAD_COUNT(String REALREAD_COUNT) {
        this.REALREAD_COUNT = REALREAD_COUNT;
    }

    public String getIMG_SRC() {
        return IMG_SRC;
    }

    public void setIMG_SRC(String IMG_SRC) {
        this.IMG_SRC = IMG_SRC;
    }

    public String getMOBILE() {
        return MOBILE;
    }

    public void setMOBILE(String MOBILE) {
        this.MOBILE = MOBILE;
    }

    public long getSHOW_TIME() {
        return SHOW_TIME;
    }

    public void setSHOW_TIME(long SHOW_TIME) {
        this.SHOW_TIME = SHOW_TIME;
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

    public int getRENT_TYPE() {
        return RENT_TYPE;
    }

    public void setRENT_TYPE(int RENT_TYPE) {
        this.RENT_TYPE = RENT_TYPE;
    }

    public int getCATEGORY_ID() {
        return CATEGORY_ID;
    }

    public void setCATEGORY_ID(int CATEGORY_ID) {
        this.CATEGORY_ID = CATEGORY_ID;
    }

    public String getWECHAT() {
        return WECHAT;
    }

    public void setWECHAT(String WECHAT) {
        this.WECHAT = WECHAT;
    }

    public String getCONTEXT() {
        return CONTEXT;
    }

    public void setCONTEXT(String CONTEXT) {
        this.CONTEXT = CONTEXT;
    }

    public String getTITLE() {
        return TITLE;
    }

    public void setTITLE(String TITLE) {
        this.TITLE = TITLE;
    }

    @Override
    public String toString() {
        // String fields are quoted, and null prints as 'null'. The long and float fields print
        // bare.
        return "ForRentDetailDataItemEntity{" +
                "LOCATION_CODE=" + LOCATION_CODE +
                ", PRICE=" + PRICE +
                ", HOUSE_TYPE='" + HOUSE_TYPE + '\'' +
                ", PUBLISHER=" + PUBLISHER +
                ", EQPT='" + EQPT + '\'' +
                ", STATUS=" + STATUS +
                ", REALREAD_COUNT='" + REALREAD_COUNT + '\'' +
                ", IMG_SRC='" + IMG_SRC + '\'' +
                ", MOBILE='" + MOBILE + '\'' +
                ", SHOW_TIME=" + SHOW_TIME +
                ", USER_NAME='" + USER_NAME + '\'' +
                ", READ_COUNT=" + READ_COUNT +
                ", GROUP_NAME='" + GROUP_NAME + '\'' +
                ", ID=" + ID +
                ", RENT_TYPE=" + RENT_TYPE +
                ", CATEGORY_ID=" + CATEGORY_ID +
                ", WECHAT='" + WECHAT + '\'' +
                ", CONTEXT='" + CONTEXT + '\'' +
                ", TITLE='" + TITLE + '\'' +
                ", UPDATE_TIME=" + UPDATE_TIME +
                '}';
    }
}
