/*
 * Holds the full record for one detail item as a serializable bean: contact and location text,
 * counters, two prices and two time values as Strings, UPDATE_TIME as a long, a float CREDIT_COUNT
 * and a list of BonusEntity. Values go in and out through setters and getters that do no checks,
 * so an instance holds exactly what was last set, with null for any object field never set.
 * toString prints all twenty-eight fields, in an order different from their declarations.
 */
package com.jalbenex.soku.entity;

import java.io.Serializable;
import java.util.List;

public class SecondhandDetailDataItemEntity implements Serializable{


    private String ADDRESS;
    private int AGREE_COUNT;
    private int BUIED_COUNT;
    private int CATEGORY_ID;
    /**
     * CREDIT_COUNT is a float, so fractional values are kept to about seven significant decimal
     * digits.
     */
    private float CREDIT_COUNT;
    private String GROUP_NAME;
    private int ID;
    private String IMG_SRC;
    private int IS_BONUS;
    private String LATITUDE;
    private int LOCATION_CODE;
    private String LONGITUDE;
    private String MOBILE;
    /**
     * ORIGN_PRICE and PRICE are Strings, so comparing them directly orders them as text:
     * "9".compareTo("10") is positive. Parse them before comparing by value.
     */
    private String ORIGN_PRICE;
    private String PRICE;
    /**
     * PUBLISHER is an int here, but SearchSecondhandEntity.DataBean keeps it as a String.
     */
    private int PUBLISHER;
    /**
     * PUB_TIME and SHOW_TIME are Strings while UPDATE_TIME is a long, so the String values must be
     * converted before the three can be compared.
     */
    private String PUB_TIME;
    private int READ_COUNT;
    private int SHARE_COUNT;
    private String SHOW_TIME;
    private int STATUS;
    private int STORE_COUNT;
    private String TITLE;
    private int TRADE_TYPE;
    private long UPDATE_TIME;
    private String USER_NAME;
    private String WECHAT;
    /**
     * This list stays null until setBonusList runs, and getBonusList returns the same list, so
     * callers can change it in place. Serializing the entity also serializes this list and its
     * BonusEntity elements.
     */
    private List<BonusEntity> bonusList;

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

    public List<BonusEntity> getBonusList() {
        return bonusList;
    }

    public void setBonusList(List<BonusEntity> bonusList) {
        this.bonusList = bonusList;
    }

    public int getBUIED_COUNT() {
        return BUIED_COUNT;
    }

    public void setBUIED_COUNT(int BUIED_COUNT) {
        this.BUIED_COUNT = BUIED_COUNT;
    }

    public int getCATEGORY_ID() {
        return CATEGORY_ID;
    }

    public void setCATEGORY_ID(int CATEGORY_ID) {
        this.CATEGORY_ID = CATEGORY_ID;
    }

    /**
     * Returns the float as stored. Widening it to double can show extra digits, for example
     * (double) 4.1f gives 4.099999904632568, while the float itself prints as 4.1.
     */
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

    public String getORIGN_PRICE() {
        return ORIGN_PRICE;
    }

    public void setORIGN_PRICE(String ORIGN_PRICE) {
        this.ORIGN_PRICE = ORIGN_PRICE;
    }

    public String getPRICE() {
        return PRICE;
    }

    public void setPRICE(String PRICE) {
        this.PRICE = PRICE;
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

    public int getTRADE_TYPE() {
        return TRADE_TYPE;
    }

    public void setTRADE_TYPE(int TRADE_TYPE) {
        this.TRADE_TYPE = TRADE_TYPE;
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
     * Each of the 28 fields appears once, starting with LOCATION_CODE and ending with UPDATE_TIME.
     * PRICE and ORIGN_PRICE are quoted like text, but CREDIT_COUNT is not. bonusList prints
     * through its own toString, or as null.
     */
    @Override
    public String toString() {
        return "SecondhandDetailDataItemEntity{" +
                "LOCATION_CODE=" + LOCATION_CODE +
                ", PRICE='" + PRICE + '\'' +
                ", STORE_COUNT=" + STORE_COUNT +
                ", IS_BONUS=" + IS_BONUS +
                ", PUBLISHER=" + PUBLISHER +
                ", STATUS=" + STATUS +
                ", LATITUDE='" + LATITUDE + '\'' +
                ", CREDIT_COUNT=" + CREDIT_COUNT +
                ", ORIGN_PRICE='" + ORIGN_PRICE + '\'' +
                ", bonusList=" + bonusList +
                ", SHOW_TIME='" + SHOW_TIME + '\'' +
                ", IMG_SRC='" + IMG_SRC + '\'' +
                ", GROUP_NAME='" + GROUP_NAME + '\'' +
                ", BUIED_COUNT=" + BUIED_COUNT +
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
                ", TRADE_TYPE=" + TRADE_TYPE +
                ", TITLE='" + TITLE + '\'' +
                ", UPDATE_TIME=" + UPDATE_TIME +
                '}';
    }
}
