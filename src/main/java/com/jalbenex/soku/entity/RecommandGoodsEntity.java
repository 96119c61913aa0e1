/*
 * Holds one goods record as flat mutable state: address, location code and coordinates, a text
 * price, several int counts and ids, IS_BONUS and TRADE_TYPE ints, mobile and WECHAT text, times,
 * title, image source and group name. Each field is read and written only through its getter and
 * setter with no validation, so unset fields stay 0 or null. Being Serializable without a declared
 * serialVersionUID, its computed id changes whenever fields are added or removed. toString lists
 * every field in declaration order.
 */
package com.jalbenex.soku.entity;

import java.io.Serializable;

public class RecommandGoodsEntity implements Serializable {

    private String ADDRESS;
    private int LOCATION_CODE;
    /**
     * The price stays as text, so no rounding or arithmetic happens here; toString prints it
     * unquoted, e.g. PRICE=12.50 for the string 12.50.
     */
    private String PRICE;
    private int STORE_COUNT;
    /**
     * An int, not a boolean, so any value is accepted and printed as is.
     */
    private int IS_BONUS;
    private int PUBLISHER;
    private int STATUS;
    /**
     * LATITUDE and LONGITUDE are text with no numeric parse or range check, and toString prints
     * both unquoted, e.g. LONGITUDE=null when unset.
     */
    private String LATITUDE;
    private String SHOW_TIME;
    private String IMG_SRC;
    private String GROUP_NAME;
    private int ID;
    private int CATEGORY_ID;
    /**
     * Plain text with no format check; unlike the coordinates and price, toString wraps it in
     * single quotes.
     */
    private String WECHAT;
    private int SHARE_COUNT;
    private String PUB_TIME;
    private String MOBILE;
    private int READ_COUNT;
    private int AGREE_COUNT;
    private String LONGITUDE;
    /**
     * A raw int; this class gives no meaning to its values and accepts any.
     */
    private int TRADE_TYPE;
    private String TITLE;

    public String getADDRESS() {
        return ADDRESS;
    }

    public void setADDRESS(String ADDRESS) {
        this.ADDRESS = ADDRESS;
    }

    public int getLOCATION_CODE() {
        return LOCATION_CODE;
    }

    public void setLOCATION_CODE(int LOCATION_CODE) {
        this.LOCATION_CODE = LOCATION_CODE;
    }

    public String getPRICE() {
        return PRICE;
    }

    /**
     * Accepts any string, including one that is not a number, since nothing here parses it.
     */
    public void setPRICE(String PRICE) {
        this.PRICE = PRICE;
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

    public String getLONGITUDE() {
        return LONGITUDE;
    }

    public void setLONGITUDE(String LONGITUDE) {
        this.LONGITUDE = LONGITUDE;
    }

    public int getTRADE_TYPE() {
        return TRADE_TYPE;
    }

    public void setTRADE_TYPE(int TRADE_TYPE) {
        this.TRADE_TYPE = TRADE_TYPE;
    }

    public String getTITLE() {
        return TITLE;
    }

    public void setTITLE(String TITLE) {
        this.TITLE = TITLE;
    }

    @Override
    public String toString() {
        // Labels are literal text, so renaming a field needs a matching edit here; for a fresh
        // instance the line starts RecommandGoodsEntity{ADDRESS='null', LOCATION_CODE=0,
        // PRICE=null.
        return "RecommandGoodsEntity{" +
                "ADDRESS='" + ADDRESS + '\'' +
                ", LOCATION_CODE=" + LOCATION_CODE +
                ", PRICE=" + PRICE +
                ", STORE_COUNT=" + STORE_COUNT +
                ", IS_BONUS=" + IS_BONUS +
                ", PUBLISHER=" + PUBLISHER +
                ", STATUS=" + STATUS +
                ", LATITUDE=" + LATITUDE +
                ", SHOW_TIME='" + SHOW_TIME + '\'' +
                ", IMG_SRC='" + IMG_SRC + '\'' +
                ", GROUP_NAME='" + GROUP_NAME + '\'' +
                ", ID=" + ID +
                ", CATEGORY_ID=" + CATEGORY_ID +
                ", WECHAT='" + WECHAT + '\'' +
                ", SHARE_COUNT=" + SHARE_COUNT +
                ", PUB_TIME='" + PUB_TIME + '\'' +
                ", MOBILE='" + MOBILE + '\'' +
                ", READ_COUNT=" + READ_COUNT +
                ", AGREE_COUNT=" + AGREE_COUNT +
                ", LONGITUDE=" + LONGITUDE +
                ", TRADE_TYPE=" + TRADE_TYPE +
                ", TITLE='" + TITLE + '\'' +
                '}';
    }
}
