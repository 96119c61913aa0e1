/*
 * Holds one rental listing as shown in a list: nineteen fields with getters and setters that do no
 * checks, and a toString that prints them all. Compared with ForRentDetailDataItemEntity, it adds
 * an image list and SHARE_ID and lacks HOUSE_TYPE, EQPT and REALREAD_COUNT. Because it is
 * Serializable, the image list is part of its serialized state.
 */
package com.jalbenex.soku.entity;

import java.io.Serializable;
import java.util.List;

public class ForRentListEntity implements Serializable {
    private int LOCATION_CODE;
    private float PRICE;
    private int PUBLISHER;
    private int STATUS;
    /**
     * Both imgList and the single IMG_SRC string are kept, and they are set independently. Nothing
     * ensures IMG_SRC matches any entry of imgList.
     */
    private List<ImageListEntity> imgList;
    private String IMG_SRC;
    private String MOBILE;
    /**
     * SHOW_TIME and UPDATE_TIME are long and read 0 when unset. The class does not fix their unit.
     */
    private long SHOW_TIME;
    private String USER_NAME;
    private int READ_COUNT;
    private String GROUP_NAME;
    private int ID;
    private int RENT_TYPE;
    private int CATEGORY_ID;
    private String WECHAT;
    private String CONTEXT;
    private String TITLE;
    private int SHARE_ID;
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

    public int getLOCATION_CODE() {
        return LOCATION_CODE;
    }

    public void setLOCATION_CODE(int LOCATION_CODE) {
        this.LOCATION_CODE = LOCATION_CODE;
    }

    public float getPRICE() {
        return PRICE;
    }

    public void setPRICE(float PRICE) {
        this.PRICE = PRICE;
    }

    public int getPUBLISHER() {
        return PUBLISHER;
    }

    public void setPUBLISHER(int PUBLISHER) {
        this.PUBLISHER = PUBLISHER;
    }

    public int getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(int STATUS) {
        this.STATUS = STATUS;
    }

    public List<ImageListEntity> getImgList() {
        return imgList;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * getImgList.
     */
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

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public int getRENT_TYPE() {
        return RENT_TYPE;
    }

    public void setRENT_TYPE(int RENT_TYPE) {
        this.RENT_TYPE = RENT_TYPE;
    }

    public int getCATEGORY_ID() {
        return CATEGORY_ID;
    }

    public void setCATEGORY_ID(int CATEGORY_ID) {
        this.CATEGORY_ID = CATEGORY_ID;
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
        // imgList prints through List.toString, which calls each ImageListEntity's toString inside
        // square brackets. When unset it prints imgList=null.
        return "ForRentListEntity{" +
                "LOCATION_CODE=" + LOCATION_CODE +
                ", PRICE=" + PRICE +
                ", PUBLISHER=" + PUBLISHER +
                ", STATUS=" + STATUS +
                ", imgList=" + imgList +
                ", IMG_SRC='" + IMG_SRC + '\'' +
                ", MOBILE='" + MOBILE + '\'' +
                ", SHOW_TIME=" + SHOW_TIME +
                ", USER_NAME='" + USER_NAME + '\'' +
                ", READ_COUNT=" + READ_COUNT +
                ", GROUP_NAME='" + GROUP_NAME + '\'' +
                ", ID=" + ID +
                ", RENT_TYPE=" + RENT_TYPE +
                ", CATEGORY_ID=" + CATEGORY_ID +
                ", WECHAT='" + WECHAT + '\'' +
                ", CONTEXT='" + CONTEXT + '\'' +
                ", TITLE='" + TITLE + '\'' +
                ", SHARE_ID=" + SHARE_ID +
                ", UPDATE_TIME=" + UPDATE_TIME +
                '}';
    }
}
