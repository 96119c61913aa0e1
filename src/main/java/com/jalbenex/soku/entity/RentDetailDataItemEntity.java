/*
 * Holds the flat values for one rental record. It parallels RecuritDetailDataItemEntity but lacks
 * the company, email, job type and salary fields, and adds WECHAT and RENT_PRICE. Each accessor
 * reads or replaces one field with no checks, and toString joins them all for logging.
 * RentDetailEntity holds one of these as its dataItem. No serialVersionUID is declared, so the
 * Serializable stream version is derived from the class's members and changes whenever one is
 * added, removed or retyped.
 */
package com.jalbenex.soku.entity;

import java.io.Serializable;

public class RentDetailDataItemEntity implements Serializable {
    /**
     * WECHAT is declared first but accessed only through getWECHAT and setWECHAT at the end of the
     * class; toString prints it between CATEGORY_ID and ADDRESS.
     */
    private String WECHAT;
    /**
     * Times are mixed here too: UPDATE_TIME is a long, PUB_TIME and SHOW_TIME are Strings, and
     * nothing converts between them.
     */
    private long UPDATE_TIME;
    private String ADDRESS;
    private int AGREE_COUNT;
    private int CATEGORY_ID;
    private String GROUP_NAME;
    /**
     * ID and every other int field default to 0 rather than null when never set, so 0 cannot be
     * told apart from a missing value.
     */
    private int ID;
    private String IMG_SRC;
    private int IS_BONUS;
    /**
     * Coordinates are Strings with no parsing or range check here, so numeric use must parse them
     * and handle bad text at the call site.
     */
    private String LATITUDE;
    private int LOCATION_CODE;
    private String LONGITUDE;
    private String MOBILE;
    private int PUBLISHER;
    private String PUB_TIME;
    private int READ_COUNT;
    /**
     * RENT_PRICE is a String, unlike the int SALARY of the recruitment item. It keeps whatever
     * text it is given, so any arithmetic has to parse it and deal with malformed text.
     */
    private String RENT_PRICE;
    private int SHARE_COUNT;
    private String SHOW_TIME;
    private int STATUS;
    private int STORE_COUNT;
    private String TITLE;
    private String USER_NAME;

    public long getUPDATE_TIME() {
        return UPDATE_TIME;
    }

    public void setUPDATE_TIME(long UPDATE_TIME) {
        this.UPDATE_TIME = UPDATE_TIME;
    }

    public String getADDRESS() {
        return ADDRESS;
    }

    public void setADDRESS(String ADDRESS) {
        this.ADDRESS = ADDRESS;
    }

    public int getAGREE_COUNT() {
        return AGREE_COUNT;
    }

    public void setAGREE_COUNT(int AGREE_COUNT) {
        this.AGREE_COUNT = AGREE_COUNT;
    }

    public int getCATEGORY_ID() {
        return CATEGORY_ID;
    }

    public void setCATEGORY_ID(int CATEGORY_ID) {
        this.CATEGORY_ID = CATEGORY_ID;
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

    public String getLATITUDE() {
        return LATITUDE;
    }

    public void setLATITUDE(String LATITUDE) {
        this.LATITUDE = LATITUDE;
    }

    public int getLOCATION_CODE() {
        return LOCATION_CODE;
    }

    public void setLOCATION_CODE(int LOCATION_CODE) {
        this.LOCATION_CODE = LOCATION_CODE;
    }

    public String getLONGITUDE() {
        return LONGITUDE;
    }

    public void setLONGITUDE(String LONGITUDE) {
        this.LONGITUDE = LONGITUDE;
    }

    public String getMOBILE() {
        return MOBILE;
    }

    public void setMOBILE(String MOBILE) {
        this.MOBILE = MOBILE;
    }

    public String getPUB_TIME() {
        return PUB_TIME;
    }

    public void setPUB_TIME(String PUB_TIME) {
        this.PUB_TIME = PUB_TIME;
    }

    public int getPUBLISHER() {
        return PUBLISHER;
    }

    public void setPUBLISHER(int PUBLISHER) {
        this.PUBLISHER = PUBLISHER;
    }

    public int getREAD_COUNT() {
        return READ_COUNT;
    }

    public void setREAD_COUNT(int READ_COUNT) {
        this.READ_COUNT = READ_COUNT;
    }

    public String getRENT_PRICE() {
        return RENT_PRICE;
    }

    public void setRENT_PRICE(String RENT_PRICE) {
        this.RENT_PRICE = RENT_PRICE;
    }

    public int getSHARE_COUNT() {
        return SHARE_COUNT;
    }

    public void setSHARE_COUNT(int SHARE_COUNT) {
        this.SHARE_COUNT = SHARE_COUNT;
    }

    public String getSHOW_TIME() {
        return SHOW_TIME;
    }

    public void setSHOW_TIME(String SHOW_TIME) {
        this.SHOW_TIME = SHOW_TIME;
    }

    public int getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(int STATUS) {
        this.STATUS = STATUS;
    }

    public int getSTORE_COUNT() {
        return STORE_COUNT;
    }

    public void setSTORE_COUNT(int STORE_COUNT) {
        this.STORE_COUNT = STORE_COUNT;
    }

    public String getTITLE() {
        return TITLE;
    }

    public void setTITLE(String TITLE) {
        this.TITLE = TITLE;
    }

    public String getUSER_NAME() {
        return USER_NAME;
    }

    public void setUSER_NAME(String USER_NAME) {
        this.USER_NAME = USER_NAME;
    }

    public String getWECHAT() {
        return WECHAT;
    }

    public void setWECHAT(String WECHAT) {
        this.WECHAT = WECHAT;
    }

    /**
     * Prints fields in an order unlike their declaration. String fields are quoted and print as
     * 'null' when unset, so a fresh instance shows WECHAT='null' and ID=0. MOBILE and WECHAT
     * appear unmasked.
     */
    @Override
    public String toString() {
        return "RentDetailDataItemEntity{" +
                "LOCATION_CODE=" + LOCATION_CODE +
                ", STORE_COUNT=" + STORE_COUNT +
                ", IS_BONUS=" + IS_BONUS +
                ", RENT_PRICE='" + RENT_PRICE + '\'' +
                ", PUBLISHER=" + PUBLISHER +
                ", STATUS=" + STATUS +
                ", LATITUDE='" + LATITUDE + '\'' +
                ", SHOW_TIME='" + SHOW_TIME + '\'' +
                ", IMG_SRC='" + IMG_SRC + '\'' +
                ", GROUP_NAME='" + GROUP_NAME + '\'' +
                ", ID=" + ID +
                ", CATEGORY_ID=" + CATEGORY_ID +
                ", WECHAT='" + WECHAT + '\'' +
                ", ADDRESS='" + ADDRESS + '\'' +
                ", SHARE_COUNT=" + SHARE_COUNT +
                ", PUB_TIME='" + PUB_TIME + '\'' +
                ", MOBILE='" + MOBILE + '\'' +
                ", USER_NAME='" + USER_NAME + '\'' +
                ", READ_COUNT=" + READ_COUNT +
                ", AGREE_COUNT=" + AGREE_COUNT +
                ", LONGITUDE='" + LONGITUDE + '\'' +
                ", TITLE='" + TITLE + '\'' +
                ", UPDATE_TIME=" + UPDATE_TIME +
                '}';
    }
}
