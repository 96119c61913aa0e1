/*
 * Holds one column article record as a plain serializable data holder, with a getter and setter
 * for each field and no validation or conversion. The time fields are longs, while LOCATION_CODE
 * is a String. That differs from the car and chat entities, so values moved between those classes
 * need conversion. toString prints every field in declaration order.
 */
package com.jalbenex.soku.entity;

import java.io.Serializable;

public class ColumnsListEntity implements Serializable {
    /**
     * A String here but an int in CarListEntity and ChatListEntity. Comparing codes across these
     * entities means parsing this one, and that fails on text that is not numeric.
     */
    private String LOCATION_CODE;
    private int STORE_COUNT;
    private String SUBTITLE;
    /**
     * EXTSTR1 to EXTSTR4 are four independent free-text slots declared out of numeric order. Each
     * has its own getter and setter, and nothing here ties their contents together.
     */
    private String EXTSTR4;
    private int PUBLISHER;
    private String EXTSTR1;
    private int STATUS;
    private int SHARE_COUNT;
    private String EXTSTR3;
    private String EXTSTR2;
    /**
     * An int with no range check in its setter. Any value the caller supplies is stored and
     * printed as it is.
     */
    private int ISCHECK;
    /**
     * PUB_TIME and SHOW_TIME are both longs. Here toString prints PUB_TIME unquoted, unlike the
     * quoted form in CarListEntity's toString.
     */
    private long PUB_TIME;
    private String TITLE_SRC;
    /**
     * SMALLTEXT, SUBTITLE and TITLE are separate free-text fields. None is derived from another,
     * so each must be set on its own.
     */
    private String SMALLTEXT;
    private long SHOW_TIME;
    private String IMG_SRC;
    private int READ_COUNT;
    private int AGREE_COUNT;
    private int ID;
    private int CATEGORY_ID;
    private String TITLE;

    public String getLOCATION_CODE() {
        return LOCATION_CODE;
    }

    public void setLOCATION_CODE(String LOCATION_CODE) {
        this.LOCATION_CODE = LOCATION_CODE;
    }

    public int getSTORE_COUNT() {
        return STORE_COUNT;
    }

    public void setSTORE_COUNT(int STORE_COUNT) {
        this.STORE_COUNT = STORE_COUNT;
    }

    public String getSUBTITLE() {
        return SUBTITLE;
    }

    public void setSUBTITLE(String SUBTITLE) {
        this.SUBTITLE = SUBTITLE;
    }

    public String getEXTSTR4() {
        return EXTSTR4;
    }

    public void setEXTSTR4(String EXTSTR4) {
        this.EXTSTR4 = EXTSTR4;
    }

    public int getPUBLISHER() {
        return PUBLISHER;
    }

    public void setPUBLISHER(int PUBLISHER) {
        this.PUBLISHER = PUBLISHER;
    }

    public String getEXTSTR1() {
        return EXTSTR1;
    }

    public void setEXTSTR1(String EXTSTR1) {
        this.EXTSTR1 = EXTSTR1;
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

    public String getEXTSTR3() {
        return EXTSTR3;
    }

    public void setEXTSTR3(String EXTSTR3) {
        this.EXTSTR3 = EXTSTR3;
    }

    public String getEXTSTR2() {
        return EXTSTR2;
    }

    public void setEXTSTR2(String EXTSTR2) {
        this.EXTSTR2 = EXTSTR2;
    }

    public int getISCHECK() {
        return ISCHECK;
    }

    public void setISCHECK(int ISCHECK) {
        this.ISCHECK = ISCHECK;
    }

    public long getPUB_TIME() {
        return PUB_TIME;
    }

    public void setPUB_TIME(long PUB_TIME) {
        this.PUB_TIME = PUB_TIME;
    }

    public String getTITLE_SRC() {
        return TITLE_SRC;
    }

    public void setTITLE_SRC(String TITLE_SRC) {
        this.TITLE_SRC = TITLE_SRC;
    }

    public String getSMALLTEXT() {
        return SMALLTEXT;
    }

    public void setSMALLTEXT(String SMALLTEXT) {
        this.SMALLTEXT = SMALLTEXT;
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

    public String getTITLE() {
        return TITLE;
    }

    public void setTITLE(String TITLE) {
        this.TITLE = TITLE;
    }

    /**
     * Concatenates all twenty-one fields in declaration order. String fields are wrapped in single
     * quotes and nulls print as null.
     */
    @Override
    public String toString() {
        return "ColumnsListEntity{" +
                "LOCATION_CODE='" + LOCATION_CODE + '\'' +
                ", STORE_COUNT=" + STORE_COUNT +
                ", SUBTITLE='" + SUBTITLE + '\'' +
                ", EXTSTR4='" + EXTSTR4 + '\'' +
                ", PUBLISHER=" + PUBLISHER +
                ", EXTSTR1='" + EXTSTR1 + '\'' +
                ", STATUS=" + STATUS +
                ", SHARE_COUNT=" + SHARE_COUNT +
                ", EXTSTR3='" + EXTSTR3 + '\'' +
                ", EXTSTR2='" + EXTSTR2 + '\'' +
                ", ISCHECK=" + ISCHECK +
                ", PUB_TIME=" + PUB_TIME +
                ", TITLE_SRC='" + TITLE_SRC + '\'' +
                ", SMALLTEXT='" + SMALLTEXT + '\'' +
                ", SHOW_TIME=" + SHOW_TIME +
                ", IMG_SRC='" + IMG_SRC + '\'' +
                ", READ_COUNT=" + READ_COUNT +
                ", AGREE_COUNT=" + AGREE_COUNT +
                ", ID=" + ID +
                ", CATEGORY_ID=" + CATEGORY_ID +
                ", TITLE='" + TITLE + '\'' +
                '}';
    }
}
