/*
 * Holds the item part of a car detail page as a serializable bean with one getter and setter per
 * field. The accessors store and return values unchanged, with no parsing or range checks, and
 * toString lists every field on one line. Several values named for price, mileage, volume,
 * coordinates and times are kept as strings, so callers must parse them before doing arithmetic or
 * comparisons.
 */
package com.jalbenex.soku.entity;

import java.io.Serializable;

/**
 * @ClassName: CarDetailDataItemEntity
 * @Description: 车详情页面dataItem部分实体类
 */
public class CarDetailDataItemEntity implements Serializable {

    /**
     * PRICE is a string here but a float in the business item, so code handling both must convert;
     * sorting these strings compares text, so "100" sorts before "20".
     */
    private String PRICE;
    //地区码
    private int LOCATION_CODE;
    /**
     * STORE_COUNT, like IS_BONUS and GEAR_BOX below, is a plain int stored without checks, so
     * flags and codes may hold any value, including negatives.
     */
    private int STORE_COUNT;
    //是否有红包
    private int IS_BONUS;
    //发布者
    private int PUBLISHER;
    //气缸容量
    private String GAS_VOLUME;
    //状态
    private int STATUS;
    //纬度
    private String LATITUDE;
    //车型
    private String CAR_TYPE;
    //上架时间
    private String SHOW_TIME;
    //缩略图
    private String IMG_SRC;
    //分组版块名字
    private String GROUP_NAME;
    /**
     * ID and CATEGORY_ID are ints that default to 0 until set, so a 0 cannot be told apart from an
     * unset value.
     */
    private int ID;
    private int CATEGORY_ID;
    private String WECHAT;
    //里程
    private String MILES;
    /**
     * ADDRESS is stored apart from the string LATITUDE and LONGITUDE fields, and nothing here
     * keeps them consistent.
     */
    private String ADDRESS;
    //变速箱
    private int GEAR_BOX;
    //分享次数
    private int SHARE_COUNT;
    //发布时间
    private String PUB_TIME;
    //购买年份
    private int BUY_TIME;
    /**
     * Contact fields MOBILE, USER_NAME and WECHAT are plain strings stored as given, with no
     * format check.
     */
    private String MOBILE;
    private String USER_NAME;
    //阅读量
    private int READ_COUNT;
    /**
     * AGREE_COUNT, like the read and share counts, is a plain int, so a caller incrementing it
     * past 2147483647 wraps to -2147483648.
     */
    private int AGREE_COUNT;
    /**
     * LONGITUDE and LATITUDE are strings, so a caller must parse them, for example with
     * Double.parseDouble, before any distance math; a malformed value fails only at that parse.
     */
    private String LONGITUDE;
    private String TITLE;
    /**
     * UPDATE_TIME is the only time value held as a long, while SHOW_TIME and PUB_TIME are strings
     * and BUY_TIME an int, so each needs its own handling.
     */
    private long UPDATE_TIME;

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

    public int getBUY_TIME() {
        return BUY_TIME;
    }

    public void setBUY_TIME(int BUY_TIME) {
        this.BUY_TIME = BUY_TIME;
    }

    public String getCAR_TYPE() {
        return CAR_TYPE;
    }

    public void setCAR_TYPE(String CAR_TYPE) {
        this.CAR_TYPE = CAR_TYPE;
    }

    public int getCATEGORY_ID() {
        return CATEGORY_ID;
    }

    public void setCATEGORY_ID(int CATEGORY_ID) {
        this.CATEGORY_ID = CATEGORY_ID;
    }

    public String getGAS_VOLUME() {
        return GAS_VOLUME;
    }

    public void setGAS_VOLUME(String GAS_VOLUME) {
        this.GAS_VOLUME = GAS_VOLUME;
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

    public String getMILES() {
        return MILES;
    }

    public void setMILES(String MILES) {
        this.MILES = MILES;
    }

    public String getMOBILE() {
        return MOBILE;
    }

    public void setMOBILE(String MOBILE) {
        this.MOBILE = MOBILE;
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

    public int getGEAR_BOX() {
        return GEAR_BOX;
    }

    public void setGEAR_BOX(int GEAR_BOX) {
        this.GEAR_BOX = GEAR_BOX;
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

    @Override
    public String toString() {
        // Quotes every string field and prints ints and the long bare, so a null TITLE shows as
        // TITLE='null' and an unset UPDATE_TIME as UPDATE_TIME=0.
        return "CarDetailDataItemEntity{" +
                "PRICE='" + PRICE + '\'' +
                ", LOCATION_CODE=" + LOCATION_CODE +
                ", STORE_COUNT=" + STORE_COUNT +
                ", IS_BONUS=" + IS_BONUS +
                ", PUBLISHER=" + PUBLISHER +
                ", GAS_VOLUME='" + GAS_VOLUME + '\'' +
                ", STATUS=" + STATUS +
                ", LATITUDE='" + LATITUDE + '\'' +
                ", CAR_TYPE='" + CAR_TYPE + '\'' +
                ", SHOW_TIME='" + SHOW_TIME + '\'' +
                ", IMG_SRC='" + IMG_SRC + '\'' +
                ", GROUP_NAME='" + GROUP_NAME + '\'' +
                ", ID=" + ID +
                ", CATEGORY_ID=" + CATEGORY_ID +
                ", WECHAT='" + WECHAT + '\'' +
                ", MILES='" + MILES + '\'' +
                ", ADDRESS='" + ADDRESS + '\'' +
                ", GEAR_BOX=" + GEAR_BOX +
                ", SHARE_COUNT=" + SHARE_COUNT +
                ", PUB_TIME='" + PUB_TIME + '\'' +
                ", BUY_TIME=" + BUY_TIME +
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
