/*
 * Holds one car listing as a plain serializable data record, with a getter and setter for each
 * field and no checks on the values passed in. The one derived value is getStrImgList, which turns
 * the attached image records into a list of their source strings, in order. Text-typed and
 * numeric-typed values sit side by side, so callers must know which type each field uses before
 * comparing or computing with it. toString renders every field, including the nested image list,
 * for printing or logging.
 */
package com.jalbenex.soku.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CarListEntity implements Serializable {
    /**
     * Stored as a String here, while PUB_TIME, BUY_TIME and UPDATE_TIME are longs. The two groups
     * of times cannot be compared directly without conversion.
     */
    private String STORE_TIME;
    private int SHARE_ID;
    /**
     * PRICE, GAS_VOLUME, MILES, LATITUDE and LONGITUDE are all kept as raw Strings. No parsing or
     * range check happens in this class, so any arithmetic or distance calculation must parse them
     * first and handle text that is not numeric.
     */
    private String PRICE;
    private int LOCATION_CODE;
    private int STORE_COUNT;
    private int IS_BONUS;
    private int PUBLISHER;
    private String GAS_VOLUME;
    private int STATUS;
    private String LATITUDE;
    private String CAR_TYPE;
    private String SHOW_TIME;
    /**
     * A single source string kept apart from imgList. getStrImgList reads only imgList, so a value
     * set here never appears in that method's result.
     */
    private String IMG_SRC;
    private String GROUP_NAME;
    private int ID;
    private int CATEGORY_ID;
    private String WECHAT;
    private String MILES;
    private String ADDRESS;
    /**
     * The field name is used as it stands, and its getter and setter follow the same spelling.
     * Renaming any of the three breaks the pairing between them.
     */
    private int GEAR_BOXl;
    private int SHARE_COUNT;
    private long PUB_TIME;
    private long BUY_TIME;
    /**
     * Serializing this object also serializes this list, so each element must be serializable as
     * well. The list is stored and returned by reference, so changes made through getImgList are
     * visible here.
     */
    private List<ImageListEntity> imgList;
    private String MOBILE;
    private String USER_NAME;
    private int READ_COUNT;
    private int AGREE_COUNT;
    private String LONGITUDE;
    private String TITLE;

    /**
     * Declared apart from the other fields but handled the same way. It is a long, like PUB_TIME
     * and BUY_TIME.
     */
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

    public long getBUY_TIME() {
        return BUY_TIME;
    }

    public void setBUY_TIME(long BUY_TIME) {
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

    public int getGEAR_BOXl() {
        return GEAR_BOXl;
    }

    public void setGEAR_BOXl(int GEAR_BOXl) {
        this.GEAR_BOXl = GEAR_BOXl;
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
     * Builds a new list on every call by copying each image's getIMG_SRC value in iteration order.
     * Duplicates and null sources are kept, and an empty imgList gives an empty list. If imgList
     * is null, the for-each loop throws NullPointerException, so setImgList must have been given a
     * list first. For example, two images whose sources are a and b give [a, b]. Changing the
     * returned list does not change imgList.
     */
    public List<String> getStrImgList() {
        List<String> strImgList = new ArrayList<>();

        for (ImageListEntity list : imgList) {
            strImgList.add(list.getIMG_SRC());
        }

        return strImgList;
    }

    public String getIMG_SRC() {
        return IMG_SRC;
    }

    public void setIMG_SRC(String IMG_SRC) {
        this.IMG_SRC = IMG_SRC;
    }

    public List<ImageListEntity> getImgList() {
        return imgList;
    }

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

    /**
     * Builds a single string with every field in declaration order. Null references print as null,
     * and imgList prints through the list's own toString, so the cost grows with the number of
     * images.
     */
    @Override
    public String toString() {
        return "CarListEntity{" +
                "STORE_TIME='" + STORE_TIME + '\'' +
                ", SHARE_ID=" + SHARE_ID +
                ", PRICE='" + PRICE + '\'' +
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
                ", GEAR_BOXl=" + GEAR_BOXl +
                ", SHARE_COUNT=" + SHARE_COUNT +
                ", PUB_TIME='" + PUB_TIME + '\'' +
                ", BUY_TIME=" + BUY_TIME +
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
