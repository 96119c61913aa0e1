/*
 * Holds the data of one spot item as plain mutable fields, each with a getter and setter that
 * store and return values as given, with no checks and no derived state. Coordinates and SHOW_TIME
 * are kept as strings, while counts, flags and identifiers are ints and PUB_TIME is a long. The
 * class is Serializable without a declared serialVersionUID, so the JVM derives the stream version
 * from the class's shape. Adding, removing or retyping a field therefore stops earlier serialized
 * instances from being read back. Unlike SpotListEntity it carries only the single IMG_SRC string
 * and no list of images.
 */
package com.jalbenex.soku.entity;

import java.io.Serializable;

/**
 * 商圈列表对应的结构
 * <p/>
 */
public class SpotDetailItemEntity implements Serializable {

    /** 地址 */
    private String ADDRESS;
    /** 赞同数量 */
    private int AGREE_COUNT;
    /** 分类 */
    private int CATEGORY_ID;
    /** 所在群组 */
    private String GROUP_NAME;
    /** 唯一标识 */
    private int ID;
    /** 图片地址 */
    private String IMG_SRC;
    /** 是否加精 */
    private int IS_BONUS;
    /** 纬度 */
    private String LATITUDE;
    /** 地址标识 */
    private int LOCATION_CODE;
    /** 经度 */
    private String LONGITUDE;
    /** 手机号码 */
    private String MOBILE;
    /** 发布者标识 */
    private int PUBLISHER;
    /** 发布时间 */
    private long PUB_TIME;
    /** 阅读数量 */
    private int READ_COUNT;
    /** 分享数量 */
    private int SHARE_COUNT;
    /** 结束时间 */
    private String SHOW_TIME;
    /** 状态 */
    private int STATUS;
    /** 收藏次数 */
    private int STORE_COUNT;
    /** 标题 */
    private String TITLE;
    /** 发布者 */
    private String USER_NAME;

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

    /**
     * IS_BONUS is a plain int with no range check, so the setter accepts any value and callers
     * decide which values mean the flag is on.
     */
    public int getIS_BONUS() {
        return IS_BONUS;
    }

    public void setIS_BONUS(int IS_BONUS) {
        this.IS_BONUS = IS_BONUS;
    }

    /**
     * Latitude and longitude are kept as strings, so any numeric use needs parsing by the caller,
     * and both are null until set.
     */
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

    /**
     * PUB_TIME is a long while SHOW_TIME is a String, so the two time fields need different
     * handling; PUB_TIME reads 0 until it is set.
     */
    public long getPUB_TIME() {
        return PUB_TIME;
    }

    public void setPUB_TIME(long PUB_TIME) {
        this.PUB_TIME = PUB_TIME;
    }

    /**
     * PUBLISHER is an int identifier held apart from the USER_NAME string, and nothing here keeps
     * the two consistent.
     */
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

    public String getUSER_NAME() {
        return USER_NAME;
    }

    public void setUSER_NAME(String USER_NAME) {
        this.USER_NAME = USER_NAME;
    }

    /**
     * Fields print in a fixed order that differs from declaration order, and string fields other
     * than SHOW_TIME are wrapped in single quotes, so an unset TITLE shows as TITLE='null'. The
     * output begins with the same SpotListEntity{ prefix as SpotListEntity, so in logs the two
     * types differ only by the imgList entry that SpotListEntity adds.
     */
    @Override
    public String toString() {
        return "SpotListEntity{" +
                "ADDRESS='" + ADDRESS + '\'' +
                ", LOCATION_CODE=" + LOCATION_CODE +
                ", STORE_COUNT=" + STORE_COUNT +
                ", IS_BONUS=" + IS_BONUS +
                ", PUBLISHER=" + PUBLISHER +
                ", STATUS=" + STATUS +
                ", SHARE_COUNT=" + SHARE_COUNT +
                ", LATITUDE='" + LATITUDE + '\'' +
                ", PUB_TIME=" + PUB_TIME +
                ", MOBILE='" + MOBILE + '\'' +
                ", SHOW_TIME=" + SHOW_TIME +
                ", IMG_SRC='" + IMG_SRC + '\'' +
                ", USER_NAME='" + USER_NAME + '\'' +
                ", READ_COUNT=" + READ_COUNT +
                ", GROUP_NAME='" + GROUP_NAME + '\'' +
                ", AGREE_COUNT=" + AGREE_COUNT +
                ", ID=" + ID +
                ", LONGITUDE='" + LONGITUDE + '\'' +
                ", CATEGORY_ID=" + CATEGORY_ID +
                ", TITLE='" + TITLE + '\'' +
                '}';
    }
}
