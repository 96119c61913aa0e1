/*
 * Holds the main record of a shop detail: address, coordinates, counters, publisher and contact
 * fields, opening hours and title. It is a plain mutable bean whose accessors read and write each
 * field directly, with no checks or conversions. ShopDetailEntity carries one instance of it as
 * its dataItem.
 */
package com.jalbenex.soku.entity;

import java.io.Serializable;

public class ShopDetailDataItemEntity implements Serializable {

    /**
     * The upper-case field names are kept as they stand and the accessor names are built from
     * them, so a rename changes the getters and setters too.
     */
    private String ADDRESS;//地址
    private int LOCATION_CODE;//地点
    private int STORE_COUNT;//被收藏的数量
    /**
     * IS_BONUS and STATUS are ints with no range check, so whatever the caller sets is stored
     * unchanged. When unset they read as 0.
     */
    private int IS_BONUS;//优惠
    private int PUBLISHER;//发布人id
    /**
     * CREDIT_COUNT is a float, so fractional values are kept at single precision.
     */
    private float CREDIT_COUNT;//信用度
    private int STATUS;//状态
    /**
     * Coordinates are doubles here, not strings as in SecondhandListEntity. An unset pair reads as
     * 0.0, 0.0, which is a real position, so callers cannot treat zero as absent without a
     * separate check.
     */
    private double LATITUDE;//纬度
    /**
     * SHOW_TIME, PUB_TIME and OPEN_TIME are kept as unparsed strings, so any formatting or
     * comparison has to parse them first.
     */
    private String SHOW_TIME;//日期时间
    private String IMG_SRC;//图片地址
    private String GROUP_NAME;//群名称
    /**
     * ID has no field comment of its own. It is an int, so an unset ID reads as 0.
     */
    private int ID;
    private int CATEGORY_ID;//栏目
    private int SHARE_COUNT;//分享次数
    private String PUB_TIME;//发布时间
    private String MOBILE;//电话
    private String USER_NAME;//用户名
    private int READ_COUNT;//阅读次数
    private int AGREE_COUNT;//点赞数量
    private String OPEN_TIME;//营业时间
    private double LONGITUDE;//经度
    private String TITLE;//店铺名称

    /**
     * The no-argument constructor leaves every String null and every number at zero. Instances are
     * filled only through setters.
     */
    public ShopDetailDataItemEntity() {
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

    public double getLATITUDE() {
        return LATITUDE;
    }

    public void setLATITUDE(double LATITUDE) {
        this.LATITUDE = LATITUDE;
    }

    public int getLOCATION_CODE() {
        return LOCATION_CODE;
    }

    public void setLOCATION_CODE(int LOCATION_CODE) {
        this.LOCATION_CODE = LOCATION_CODE;
    }

    public double getLONGITUDE() {
        return LONGITUDE;
    }

    public void setLONGITUDE(double LONGITUDE) {
        this.LONGITUDE = LONGITUDE;
    }

    public String getMOBILE() {
        return MOBILE;
    }

    public void setMOBILE(String MOBILE) {
        this.MOBILE = MOBILE;
    }

    public String getOPEN_TIME() {
        return OPEN_TIME;
    }

    public void setOPEN_TIME(String OPEN_TIME) {
        this.OPEN_TIME = OPEN_TIME;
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

    public String getUSER_NAME() {
        return USER_NAME;
    }

    public void setUSER_NAME(String USER_NAME) {
        this.USER_NAME = USER_NAME;
    }

    @Override
    public String toString() {
        // Lists all 22 fields in declaration order. String values are quoted in single quotes, so
        // a null string prints as 'null'.
        return "ShopDetailDataItemEntity{" +
                "ADDRESS='" + ADDRESS + '\'' +
                ", LOCATION_CODE=" + LOCATION_CODE +
                ", STORE_COUNT=" + STORE_COUNT +
                ", IS_BONUS=" + IS_BONUS +
                ", PUBLISHER=" + PUBLISHER +
                ", CREDIT_COUNT=" + CREDIT_COUNT +
                ", STATUS=" + STATUS +
                ", LATITUDE=" + LATITUDE +
                ", SHOW_TIME='" + SHOW_TIME + '\'' +
                ", IMG_SRC='" + IMG_SRC + '\'' +
                ", GROUP_NAME='" + GROUP_NAME + '\'' +
                ", ID=" + ID +
                ", CATEGORY_ID=" + CATEGORY_ID +
                ", SHARE_COUNT=" + SHARE_COUNT +
                ", PUB_TIME='" + PUB_TIME + '\'' +
                ", MOBILE='" + MOBILE + '\'' +
                ", USER_NAME='" + USER_NAME + '\'' +
                ", READ_COUNT=" + READ_COUNT +
                ", AGREE_COUNT=" + AGREE_COUNT +
                ", OPEN_TIME='" + OPEN_TIME + '\'' +
                ", LONGITUDE=" + LONGITUDE +
                ", TITLE='" + TITLE + '\'' +
                '}';
    }
}
