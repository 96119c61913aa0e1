/*
 * Holds one list item as upper-case fields: the same set as the detail item, plus STORE_TIME,
 * SHARE_ID and an optional list of ImageListEntity objects. Apart from getStrImgList and toString,
 * every method is a plain getter or setter with no checks. toString prints every field, including
 * imgList through the list's own toString. getStrImgList maps the image objects to a new list of
 * their IMG_SRC strings. The single IMG_SRC field and the IMG_SRC values in imgList entries are
 * separate and are never synced here.
 */
package com.jalbenex.soku.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class EventListEntity implements Serializable {
    /**
     * STORE_TIME is a String like the other time fields and is kept as set. SHARE_ID is an int
     * that reads 0 until set.
     */
    private String STORE_TIME;
    private int SHARE_ID;

    private String ADDRESS;
    private int LOCATION_CODE;
    private int STORE_COUNT;
    private int IS_BONUS;
    private int PUBLISHER;
    /**
     * The coordinates are Strings that stay null until set, and they must be parsed before any
     * arithmetic.
     */
    private String LATITUDE;
    private String SHOW_TIME;
    /**
     * IMG_SRC is a single string of its own, separate from the IMG_SRC values inside the imgList
     * entries.
     */
    private String IMG_SRC;
    private String GROUP_NAME;
    private int ID;
    private int CATEGORY_ID;
    private String START_TIME;
    private int SHARE_COUNT;
    private String PUB_TIME;
    private String MOBILE;
    private String USER_NAME;
    private int READ_COUNT;
    private int AGREE_COUNT;
    private String LONGITUDE;
    private String END_TIME;
    private String TITLE;
    /**
     * The int fields, such as STATUS, IS_BONUS and the counters, take any value with no range
     * check and read 0 when unset, so 0 and "not set" look the same.
     */
    private int STATUS;
    /**
     * Stays null until set; getStrImgList treats null as an empty list.
     */
    private List<ImageListEntity> imgList;

    /**
     * The getters and setters come in pairs, in an order unlike the declarations, and none of them
     * validates its value.
     */
    public int getSHARE_ID() {
        return SHARE_ID;
    }

    public void setSHARE_ID(int SHARE_ID) {
        this.SHARE_ID = SHARE_ID;
    }

    public String getSTORE_TIME() {
        return STORE_TIME;
    }

    public void setSTORE_TIME(String STORE_TIME) {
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

    /**
     * Builds a new list on each call, with one IMG_SRC per entry in imgList order, keeping
     * duplicates and null strings as they come. For example, entries whose IMG_SRC values are a, b
     * and a give [a, b, a]. Changing the returned list never touches imgList.
     */
    public List<String> getStrImgList() {
        List<String> strImgeList = new ArrayList<>();
        // An imgList that was never set, or is empty, gives an empty result.
        if (this.imgList == null) {
            return strImgeList;
        }
        // Only the list itself is null-checked, so a null element inside imgList makes
        // e.getIMG_SRC() throw.
        for (ImageListEntity e : this.imgList) {
            strImgeList.add(e.getIMG_SRC());
        }
        return strImgeList;
    }

    /**
     * Returns the stored list itself, which may be null, unlike getStrImgList, which never returns
     * null.
     */
    public List<ImageListEntity> getImgList() {
        return imgList;
    }

    /**
     * Stores the caller's list without copying it, so later changes to that list show up here and
     * in getStrImgList.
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

    public String getUSER_NAME() {
        return USER_NAME;
    }

    public void setUSER_NAME(String USER_NAME) {
        this.USER_NAME = USER_NAME;
    }


    /**
     * Most String fields print inside single quotes, but LATITUDE and LONGITUDE print bare. The
     * order differs from the declaration order, and imgList prints through the List toString, so
     * an unset list shows as null.
     */
    @Override
    public String toString() {
        return "EventListEntity{" +
                "ADDRESS='" + ADDRESS + '\'' +
                ", STORE_TIME='" + STORE_TIME + '\'' +
                ", SHARE_ID=" + SHARE_ID +
                ", LOCATION_CODE=" + LOCATION_CODE +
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
                ", START_TIME='" + START_TIME + '\'' +
                ", SHARE_COUNT=" + SHARE_COUNT +
                ", PUB_TIME='" + PUB_TIME + '\'' +
                ", imgList=" + imgList +
                ", MOBILE='" + MOBILE + '\'' +
                ", USER_NAME='" + USER_NAME + '\'' +
                ", READ_COUNT=" + READ_COUNT +
                ", AGREE_COUNT=" + AGREE_COUNT +
                ", LONGITUDE=" + LONGITUDE +
                ", END_TIME='" + END_TIME + '\'' +
                ", TITLE='" + TITLE + '\'' +
                '}';
    }
}
