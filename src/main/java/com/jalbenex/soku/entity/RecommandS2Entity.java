/*
 * A serializable record of twenty-three private fields that pairs the counters also found in
 * RecommandNewsEntity with location, contact and time data. Every getter and setter is a direct
 * field pass-through with no validation, so the object carries exactly what its filler put in.
 * toString lists the fields in declaration order, which differs from the order of the accessors.
 * RecommandS3Entity repeats almost the same layout.
 */
package com.jalbenex.soku.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class structure. Changing any of
 * these fields breaks reading instances that were serialized before the change.
 */
public class RecommandS2Entity implements Serializable {
    private String ADDRESS;
    private int LOCATION_CODE;
    private int ROOT_ID;
    private int STORE_COUNT;
    /**
     * IS_BONUS is an int, not a boolean, so the setter accepts any value; this class attaches no
     * meaning to particular numbers.
     */
    private int IS_BONUS;
    private int PUBLISHER;
    private int STATUS;
    /**
     * LATITUDE and LONGITUDE are Strings, so no numeric range or format is enforced. They must be
     * parsed before any arithmetic is done with them.
     */
    private String LATITUDE;
    private String SHOW_TIME;
    private String IMG_SRC;
    private String GROUP_NAME;
    private int ID;
    private int CATEGORY_ID;
    /**
     * ROOT_IMG_SRC and ROOT_ID sit beside IMG_SRC and CATEGORY_ID as separate fields. Nothing here
     * links or derives one pair from the other, so each must be set on its own.
     */
    private String ROOT_IMG_SRC;
    /**
     * START_TIME and END_TIME are Strings here, whereas RecommandGuideEntity stores its START_TIME
     * and END_TIME as long. Moving a value between the two needs an explicit parse or format.
     */
    private String START_TIME;
    private int SHARE_COUNT;
    private String PUB_TIME;
    private String MOBILE;
    private int READ_COUNT;
    private int AGREE_COUNT;
    private String LONGITUDE;
    private String END_TIME;
    private String TITLE;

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

    public String getEND_TIME() {
        return END_TIME;
    }

    public void setEND_TIME(String END_TIME) {
        this.END_TIME = END_TIME;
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

    public int getROOT_ID() {
        return ROOT_ID;
    }

    public void setROOT_ID(int ROOT_ID) {
        this.ROOT_ID = ROOT_ID;
    }

    public String getROOT_IMG_SRC() {
        return ROOT_IMG_SRC;
    }

    public void setROOT_IMG_SRC(String ROOT_IMG_SRC) {
        this.ROOT_IMG_SRC = ROOT_IMG_SRC;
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

    public String getSTART_TIME() {
        return START_TIME;
    }

    public void setSTART_TIME(String START_TIME) {
        this.START_TIME = START_TIME;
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

    @Override
    public String toString() {
        // LATITUDE and LONGITUDE print without quotes, unlike the other String fields. An unset
        // instance therefore shows LATITUDE=null but ADDRESS='null', and every int field as 0.
        return "RecommandS2Entity{" +
                "ADDRESS='" + ADDRESS + '\'' +
                ", LOCATION_CODE=" + LOCATION_CODE +
                ", ROOT_ID=" + ROOT_ID +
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
                ", ROOT_IMG_SRC='" + ROOT_IMG_SRC + '\'' +
                ", START_TIME='" + START_TIME + '\'' +
                ", SHARE_COUNT=" + SHARE_COUNT +
                ", PUB_TIME='" + PUB_TIME + '\'' +
                ", MOBILE='" + MOBILE + '\'' +
                ", READ_COUNT=" + READ_COUNT +
                ", AGREE_COUNT=" + AGREE_COUNT +
                ", LONGITUDE=" + LONGITUDE +
                ", END_TIME='" + END_TIME + '\'' +
                ", TITLE='" + TITLE + '\'' +
                '}';
    }
}
