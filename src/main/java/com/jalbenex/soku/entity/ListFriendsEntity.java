/*
 * Holds one record as a flat set of fields: mostly ints and Strings, plus two longs and a list of
 * image entries. Each field is reached through a getter and setter that store and return values
 * unchanged. The class can be written with Java serialization, and toString renders every field on
 * one line.
 */
package com.jalbenex.soku.entity;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java serialization computes one from the class shape.
 * Adding, removing or retyping a field changes it, and previously serialized instances then fail
 * to read back.
 */
public class ListFriendsEntity implements Serializable {

    private String RESUME;
    private int LOCATION_CODE;
    private String NAME;
    private int STORE_COUNT;
    private int AGE;
    /**
     * HEIGHT and WEIGHT are text, so no unit or range check happens. AGE is an int with no range
     * check either.
     */
    private String HEIGHT;
    private int PUBLISHER;
    private String JOB;
    private int STATUS;
    /**
     * Serializing this object also serializes the list. That works only if the list class and
     * every ImageListEntity in it are serializable; a null list is written as null.
     */
    private List<ImageListEntity> imgList;
    private String IMG_SRC;
    private String MOBILE;
    private String WEIGHT;
    /**
     * SHOW_TIME and UPDATE_TIME are long here, while ListFocusLife0Entity stores the same-named
     * values as int.
     */
    private long SHOW_TIME;
    private int READ_COUNT;
    private String GROUP_NAME;
    private int SEX;
    private int ID;
    /**
     * CATEGORY_ID is an int here but a String in ListFocusLife0Entity.DataBean. DEGREE below is a
     * String here but an int there and in ListJobEntity.
     */
    private int CATEGORY_ID;
    private String DEGREE;
    private String WECHAT;
    private String CONTEXT;
    private String TITLE;
    private long UPDATE_TIME;
    private String USER_NAME;
    private int SHARE_ID;

    public long getUPDATE_TIME() {
        return UPDATE_TIME;
    }

    public void setUPDATE_TIME(long UPDATE_TIME) {
        this.UPDATE_TIME = UPDATE_TIME;
    }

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

    public int getSTORE_COUNT() {
        return STORE_COUNT;
    }

    public void setSTORE_COUNT(int STORE_COUNT) {
        this.STORE_COUNT = STORE_COUNT;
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

    /**
     * Returns the stored list itself, which may be null. Unlike ListFocusLife0Entity.DataBean,
     * this class has no helper that turns the list into paths.
     */
    public List<ImageListEntity> getImgList() {
        return imgList;
    }

    public void setImgList(List<ImageListEntity> imgList) {
        this.imgList = imgList;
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

    public String getDEGREE() {
        return DEGREE;
    }

    public void setDEGREE(String DEGREE) {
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

    public int getSHARE_ID() {
        return SHARE_ID;
    }

    public void setSHARE_ID(int SHARE_ID) {
        this.SHARE_ID = SHARE_ID;
    }

    @Override
    public String toString() {
        // Fields appear in an order of their own that ends with SHARE_ID and then UPDATE_TIME, and
        // a new field shows up only if added here by hand. String values are wrapped in single
        // quotes, so a null NAME prints as NAME='null'. imgList is printed through the list's own
        // toString.
        return "ListFriendsEntity{" +
                "RESUME='" + RESUME + '\'' +
                ", LOCATION_CODE=" + LOCATION_CODE +
                ", NAME='" + NAME + '\'' +
                ", STORE_COUNT=" + STORE_COUNT +
                ", AGE=" + AGE +
                ", HEIGHT='" + HEIGHT + '\'' +
                ", PUBLISHER=" + PUBLISHER +
                ", JOB='" + JOB + '\'' +
                ", STATUS=" + STATUS +
                ", imgList=" + imgList +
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
                ", DEGREE='" + DEGREE + '\'' +
                ", WECHAT='" + WECHAT + '\'' +
                ", CONTEXT='" + CONTEXT + '\'' +
                ", TITLE='" + TITLE + '\'' +
                ", SHARE_ID=" + SHARE_ID +
                ", UPDATE_TIME=" + UPDATE_TIME +
                '}';
    }
}
