/*
 * Carries the item part of a business detail page as a serializable bean. Each field has a plain
 * getter and setter that store the value as passed, with no validation or conversion, and toString
 * renders every field on one line. Fields are independent, so they may be filled in any order.
 * Unset ones keep Java defaults: null for strings and 0 for numbers.
 */
package com.jalbenex.soku.entity;

import java.io.Serializable;

/**
 * @ClassName: BusinessDetailDataItemEntity
 * @Description: 详情页面dataItem部分实体类
 */
public class BusinessDetailDataItemEntity implements Serializable {

    private String COMPANY;
    private int LOCATION_CODE;
    /**
     * PRICE is a float here, so it holds about seven significant digits: a value such as
     * 12345678.9 is stored as 12345679, and callers needing exact amounts must account for that.
     */
    private float PRICE;
    private int PUBLISHER;
    private int STATUS;
    /**
     * REALREAD_COUNT and READ_COUNT are separate ints set independently, and nothing here derives
     * one from the other.
     */
    private int REALREAD_COUNT;
    private String IMG_SRC;
    private String MOBILE;
    /**
     * SHOW_TIME is a long, while the car item keeps its show time as a string, so code shared
     * across item types cannot treat the two alike without conversion.
     */
    private long SHOW_TIME;
    private String USER_NAME;
    private int READ_COUNT;
    private String GROUP_NAME;
    private int ID;
    private String EMAIL;
    private int CATEGORY_ID;
    private String WECHAT;
    private String CONTEXT;
    /**
     * Text fields such as CONTEXT and TITLE are stored exactly as given, so null stays null and no
     * trimming or length limit applies.
     */
    private String TITLE;

    public String getCOMPANY() {
        return COMPANY;
    }

    public void setCOMPANY(String COMPANY) {
        this.COMPANY = COMPANY;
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

    public int getREALREAD_COUNT() {
        return REALREAD_COUNT;
    }

    public void setREALREAD_COUNT(int REALREAD_COUNT) {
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
        // Quotes string fields and prints numbers bare; PRICE goes through Float's string form, so
        // 12.5f prints as 12.5 and 100f as 100.0, while a null string prints as 'null' inside the
        // quotes.
        return "BusinessDetailDataItemEntity{" +
                "COMPANY='" + COMPANY + '\'' +
                ", LOCATION_CODE=" + LOCATION_CODE +
                ", PRICE=" + PRICE +
                ", PUBLISHER=" + PUBLISHER +
                ", STATUS=" + STATUS +
                ", REALREAD_COUNT=" + REALREAD_COUNT +
                ", IMG_SRC='" + IMG_SRC + '\'' +
                ", MOBILE='" + MOBILE + '\'' +
                ", SHOW_TIME=" + SHOW_TIME +
                ", USER_NAME='" + USER_NAME + '\'' +
                ", READ_COUNT=" + READ_COUNT +
                ", GROUP_NAME='" + GROUP_NAME + '\'' +
                ", ID=" + ID +
                ", EMAIL='" + EMAIL + '\'' +
                ", CATEGORY_ID=" + CATEGORY_ID +
                ", WECHAT='" + WECHAT + '\'' +
                ", CONTEXT='" + CONTEXT + '\'' +
                ", TITLE='" + TITLE + '\'' +
                '}';
    }
}
