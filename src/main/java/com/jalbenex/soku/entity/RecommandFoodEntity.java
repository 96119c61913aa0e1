/*
 * Holds one food record as flat mutable state: address, location code and coordinates, several int
 * counts and ids, an IS_BONUS int, a float credit count, times and mobile as text, plus title,
 * image source and group name. Each field is read and written only through its getter and setter
 * with no validation, so unset fields stay 0, 0.0 or null. Being Serializable without a declared
 * serialVersionUID, its computed id changes whenever fields are added or removed. toString lists
 * every field in declaration order.
 */
package com.jalbenex.soku.entity;

import java.io.Serializable;

public class RecommandFoodEntity implements Serializable {

    private String ADDRESS;
    private int LOCATION_CODE;
    private int STORE_COUNT;
    /**
     * An int rather than a boolean, so any value is accepted and toString prints the raw number,
     * e.g. IS_BONUS=0 when unset.
     */
    private int IS_BONUS;
    private int PUBLISHER;
    private float CREDIT_COUNT;
    private int STATUS;
    private int SHARE_COUNT;
    /**
     * LATITUDE and LONGITUDE are text with no numeric parse or range check; toString prints them
     * unquoted, so a value of 31.2 shows as LATITUDE=31.2 and an unset one as LATITUDE=null.
     */
    private String LATITUDE;
    private String PUB_TIME;
    private String MOBILE;
    private String SHOW_TIME;
    private String IMG_SRC;
    private int READ_COUNT;
    private String GROUP_NAME;
    private int AGREE_COUNT;
    private int ID;
    /**
     * OPEN_TIME is kept as the given text; nothing here parses it or compares it with SHOW_TIME or
     * PUB_TIME.
     */
    private String OPEN_TIME;
    private String LONGITUDE;
    private int CATEGORY_ID;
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

    /**
     * Stores the float as passed, with no range check; an unset value prints as CREDIT_COUNT=0.0.
     */
    public void setCREDIT_COUNT(float CREDIT_COUNT) {
        this.CREDIT_COUNT = CREDIT_COUNT;
    }

    public int getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(int STATUS) {
        this.STATUS = STATUS;
    }

    public int getSHARE_COUNT() {
        return SHARE_COUNT;
    }

    public void setSHARE_COUNT(int SHARE_COUNT) {
        this.SHARE_COUNT = SHARE_COUNT;
    }

    public String getLATITUDE() {
        return LATITUDE;
    }

    public void setLATITUDE(String LATITUDE) {
        this.LATITUDE = LATITUDE;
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

    public int getAGREE_COUNT() {
        return AGREE_COUNT;
    }

    public void setAGREE_COUNT(int AGREE_COUNT) {
        this.AGREE_COUNT = AGREE_COUNT;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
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

    public int getCATEGORY_ID() {
        return CATEGORY_ID;
    }

    public void setCATEGORY_ID(int CATEGORY_ID) {
        this.CATEGORY_ID = CATEGORY_ID;
    }

    public String getTITLE() {
        return TITLE;
    }

    public void setTITLE(String TITLE) {
        this.TITLE = TITLE;
    }

    @Override
    public String toString() {
        // Labels are literal text, so a renamed field needs a matching edit here; all string
        // fields except LATITUDE and LONGITUDE are wrapped in single quotes, e.g. TITLE='null'
        // when unset.
        return "RecommandFoodEntity{" +
                "ADDRESS='" + ADDRESS + '\'' +
                ", LOCATION_CODE=" + LOCATION_CODE +
                ", STORE_COUNT=" + STORE_COUNT +
                ", IS_BONUS=" + IS_BONUS +
                ", PUBLISHER=" + PUBLISHER +
                ", CREDIT_COUNT=" + CREDIT_COUNT +
                ", STATUS=" + STATUS +
                ", SHARE_COUNT=" + SHARE_COUNT +
                ", LATITUDE=" + LATITUDE +
                ", PUB_TIME='" + PUB_TIME + '\'' +
                ", MOBILE='" + MOBILE + '\'' +
                ", SHOW_TIME='" + SHOW_TIME + '\'' +
                ", IMG_SRC='" + IMG_SRC + '\'' +
                ", READ_COUNT=" + READ_COUNT +
                ", GROUP_NAME='" + GROUP_NAME + '\'' +
                ", AGREE_COUNT=" + AGREE_COUNT +
                ", ID=" + ID +
                ", OPEN_TIME='" + OPEN_TIME + '\'' +
                ", LONGITUDE=" + LONGITUDE +
                ", CATEGORY_ID=" + CATEGORY_ID +
                ", TITLE='" + TITLE + '\'' +
                '}';
    }
}
