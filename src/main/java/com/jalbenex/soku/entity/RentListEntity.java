/*
 * Holds one rental-list item as a mutable bean: ids, counters, contact text, coordinates as text,
 * four long time values and a list of ImageListEntity items. Every field is written and read only
 * through plain setters and getters that do no checks, so any value is kept as given, including
 * null for object fields. getStrImgList builds a list of image source strings from imgList, and
 * toString prints all twenty-six fields. Because the class is Serializable, writing an instance
 * out also writes imgList and its elements, so they must be serializable at that point.
 */
package com.jalbenex.soku.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 出租列表 item实体类
 */
public class RentListEntity implements Serializable {

    /**
     * This field, SHOW_TIME, PUB_TIME and UPDATE_TIME are all long, so values larger than the int
     * range fit. Like every primitive field here, each reads 0 until its setter runs.
     */
    private long STORE_TIME; // 时间戳
    private int SHARE_ID; // 分享ID
    private int LOCATION_CODE;
    private int STORE_COUNT; // 储藏量
    private int IS_BONUS; // 是否有红包
    /**
     * The price is kept as text, not as a number, so code that calculates with it must parse it
     * first and handle text that does not parse.
     */
    private String RENT_PRICE; // 价格
    private int PUBLISHER;
    private int STATUS;
    /**
     * LATITUDE and LONGITUDE are Strings, unlike the numeric fields around them, and no range or
     * format is checked here.
     */
    private String LATITUDE;
    private long SHOW_TIME; // 时间戳
    private String IMG_SRC; // 图片地址
    private String GROUP_NAME; // 组名
    private int ID; // 出租列表ID
    private int CATEGORY_ID; // 出租类别ID
    private String WECHAT;
    private String ADDRESS; // 地址
    private int SHARE_COUNT; // 分享量
    private long PUB_TIME; // 时间戳
    /**
     * This list stays null until setImgList is called, and getStrImgList needs it to be set.
     */
    private List<ImageListEntity> imgList; // 多图片地址
    private String MOBILE; // 电话
    private String USER_NAME; // 发布人昵称
    private int READ_COUNT; // 被浏览量
    private int AGREE_COUNT;
    private String LONGITUDE;
    private String TITLE; // 出租标题
    private long UPDATE_TIME;

    public long getUPDATE_TIME() {
        return UPDATE_TIME;
    }

    public void setUPDATE_TIME(long UPDATE_TIME) {
        this.UPDATE_TIME = UPDATE_TIME;
    }

    public int getSHARE_ID() {
        return SHARE_ID;
    }

    public void setSHARE_ID(int SHARE_ID) {
        this.SHARE_ID = SHARE_ID;
    }

    public long getSTORE_TIME() {
        return STORE_TIME;
    }

    public void setSTORE_TIME(long STORE_TIME) {
        this.STORE_TIME = STORE_TIME;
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

    /**
     * 获取图片url
     */
    public List<String> getStrImgList() {
        // A new ArrayList is built on every call, so changing the result does not touch imgList.
        // The result has the same length and order as imgList.
        List<String> list = new ArrayList<>();
        // The for-each loop dereferences imgList, so a null imgList, or a null element in it,
        // throws NullPointerException. An empty imgList returns an empty list. Each element's
        // getIMG_SRC value is added without filtering.
        for (ImageListEntity entity : imgList) {
            list.add(entity.getIMG_SRC());
        }
        // For example, an imgList of three items returns three strings, each at the same index as
        // its item.
        return list;
    }

    public String getIMG_SRC() {
        return IMG_SRC;
    }

    public void setIMG_SRC(String IMG_SRC) {
        this.IMG_SRC = IMG_SRC;
    }

    /**
     * Returns the stored list itself, not a copy, so edits made through it change this entity and
     * what getStrImgList returns later.
     */
    public List<ImageListEntity> getImgList() {
        return imgList;
    }

    /**
     * Stores the given reference as is, so the caller still shares the list. Passing null makes a
     * later getStrImgList call throw.
     */
    public void setImgList(List<ImageListEntity> imgList) {
        this.imgList = imgList;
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

    public long getPUB_TIME() {
        return PUB_TIME;
    }

    public void setPUB_TIME(long PUB_TIME) {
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

    public String getRENT_PRICE() {
        return RENT_PRICE;
    }

    public void setRENT_PRICE(String RENT_PRICE) {
        this.RENT_PRICE = RENT_PRICE;
    }

    public int getSHARE_COUNT() {
        return SHARE_COUNT;
    }

    public void setSHARE_COUNT(int SHARE_COUNT) {
        this.SHARE_COUNT = SHARE_COUNT;
    }

    public long getSHOW_TIME() {
        return SHOW_TIME;
    }

    public void setSHOW_TIME(long SHOW_TIME) {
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

    /**
     * Prints all 26 fields in declaration order. STORE_TIME, SHOW_TIME and PUB_TIME are wrapped in
     * single quotes like the String fields, but UPDATE_TIME is not, so the quotes do not show a
     * field's type. The labels are literal text, so renaming a field leaves its label unchanged
     * until the label is edited too. imgList prints through its own toString, or as null.
     */
    @Override
    public String toString() {
        return "RentListEntity{" +
                "STORE_TIME='" + STORE_TIME + '\'' +
                ", SHARE_ID=" + SHARE_ID +
                ", LOCATION_CODE=" + LOCATION_CODE +
                ", STORE_COUNT=" + STORE_COUNT +
                ", IS_BONUS=" + IS_BONUS +
                ", RENT_PRICE='" + RENT_PRICE + '\'' +
                ", PUBLISHER=" + PUBLISHER +
                ", STATUS=" + STATUS +
                ", LATITUDE='" + LATITUDE + '\'' +
                ", SHOW_TIME='" + SHOW_TIME + '\'' +
                ", IMG_SRC='" + IMG_SRC + '\'' +
                ", GROUP_NAME='" + GROUP_NAME + '\'' +
                ", ID=" + ID +
                ", CATEGORY_ID=" + CATEGORY_ID +
                ", WECHAT='" + WECHAT + '\'' +
                ", ADDRESS='" + ADDRESS + '\'' +
                ", SHARE_COUNT=" + SHARE_COUNT +
                ", PUB_TIME='" + PUB_TIME + '\'' +
                ", imgList=" + imgList +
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
