/*
 * Holds the main item of a friend detail record as a flat set of String, int and long fields. Each
 * field is read and written through a matching getter and setter, with no checks. The class
 * implements Serializable, and every field is a String or a primitive, so an instance can be
 * written with Java serialization as it is. toString renders every field, in declaration order,
 * into one string.
 */
package com.jalbenex.soku.entity;

import java.io.Serializable;

/**
 * Instances start with every field at its default, null for Strings and 0 for numbers, until the
 * setters fill them.
 */
public class FriendsDetailDataItemEntity implements Serializable {

    private String RESUME;
    private int LOCATION_CODE;
    private String NAME;
    private int AGE;
    /**
     * HEIGHT and WEIGHT are Strings, so any units or numeric parsing are left to the caller. An
     * unset value is null, not 0.
     */
    private String HEIGHT;
    /**
     * PUBLISHER is an int here, unlike the String PUBLISHER in the sport list record, so values
     * copied between the two need conversion.
     */
    private int PUBLISHER;
    private String JOB;
    private int STATUS;
    private String IMG_SRC;
    private String MOBILE;
    private String WEIGHT;
    /**
     * SHOW_TIME is the only long field. It can hold values past the int limit of 2147483647, which
     * the int time fields of the sport list record cannot.
     */
    private long SHOW_TIME;
    private String USER_NAME;
    private int READ_COUNT;
    private String GROUP_NAME;
    /**
     * SEX, STATUS and DEGREE are plain ints with no range enforced, and an unset one reads 0.
     */
    private int SEX;
    private int ID;
    private int CATEGORY_ID;
    private int DEGREE;
    private String WECHAT;
    private String CONTEXT;
    private String TITLE;

    public String getRESUME() {
        return RESUME;
    }

    public void setRESUME(String RESUME) {
        this.RESUME = RESUME;
    }

    public int getLOCATION_CODE() {
        return LOCATION_CODE;
    }

    public void setLOCATION_CODE(int LOCATION_CODE) {
        this.LOCATION_CODE = LOCATION_CODE;
    }

    public String getNAME() {
        return NAME;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public int getAGE() {
        return AGE;
    }

    public void setAGE(int AGE) {
        this.AGE = AGE;
    }

    public String getHEIGHT() {
        return HEIGHT;
    }

    public void setHEIGHT(String HEIGHT) {
        this.HEIGHT = HEIGHT;
    }

    public int getPUBLISHER() {
        return PUBLISHER;
    }

    public void setPUBLISHER(int PUBLISHER) {
        this.PUBLISHER = PUBLISHER;
    }

    public String getJOB() {
        return JOB;
    }

    public void setJOB(String JOB) {
        this.JOB = JOB;
    }

    public int getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(int STATUS) {
        this.STATUS = STATUS;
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

    public String getWEIGHT() {
        return WEIGHT;
    }

    public void setWEIGHT(String WEIGHT) {
        this.WEIGHT = WEIGHT;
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
        // String fields are wrapped in single quotes, and a null one prints as 'null'. PUBLISHER
        // is quoted too even though it is an int, so a PUBLISHER of 42 prints as PUBLISHER='42'
        // while an ID of 42 prints as ID=42.
        return "FriendsDetailDataItemEntity{" +
                "RESUME='" + RESUME + '\'' +
                ", LOCATION_CODE=" + LOCATION_CODE +
                ", NAME='" + NAME + '\'' +
                ", AGE=" + AGE +
                ", HEIGHT='" + HEIGHT + '\'' +
                ", PUBLISHER='" + PUBLISHER + '\'' +
                ", JOB='" + JOB + '\'' +
                ", STATUS=" + STATUS +
                ", IMG_SRC='" + IMG_SRC + '\'' +
                ", MOBILE='" + MOBILE + '\'' +
                ", WEIGHT='" + WEIGHT + '\'' +
                ", SHOW_TIME=" + SHOW_TIME +
                ", USER_NAME='" + USER_NAME + '\'' +
                ", READ_COUNT=" + READ_COUNT +
                ", GROUP_NAME='" + GROUP_NAME + '\'' +
                ", SEX=" + SEX +
                ", ID=" + ID +
                ", CATEGORY_ID=" + CATEGORY_ID +
                ", DEGREE=" + DEGREE +
                ", WECHAT='" + WECHAT + '\'' +
                ", CONTEXT='" + CONTEXT + '\'' +
                ", TITLE='" + TITLE + '\'' +
                '}';
    }
}
