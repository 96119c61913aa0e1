/*
 * Stores one service listing as flat fields: numeric ids, counts and codes, contact and text
 * strings, two long time values and a list of ImageListEntity images. Every field has a getter and
 * setter with no checks, so ints and longs start at 0, and strings and imgList start at null until
 * set. toString renders every field in one line.
 */
package com.jalbenex.soku.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Silences every warning kind the compiler honours under the all token across this class, so new
 * warnings introduced here will not show either. Because the class is Serializable, Java
 * serialization also walks imgList, so that list and each ImageListEntity in it must be
 * serializable too, or writing fails with NotSerializableException.
 */
@SuppressWarnings("all")
public class ListServiceEntity implements Serializable {

    private int LOCATION_CODE;
    private String NAME;
    private int STORE_COUNT;
    private int PUBLISHER;
    private int STATUS;
    private String IMG_SRC;
    private String MOBILE;
    /**
     * SHOW_TIME and UPDATE_TIME are long while the other numeric fields are int, so only these two
     * can hold values above 2,147,483,647.
     */
    private long SHOW_TIME;
    private String USER_NAME;
    private int READ_COUNT;
    private String GROUP_NAME;
    private int ID;
    private int CATEGORY_ID;
    private int SERVICE_TYPE;
    private String WECHAT;
    private String CONTEXT;
    private String TITLE;
    private int SHARE_ID;
    /**
     * Defaults to null. The setter stores the caller's list reference as given, so later changes
     * to that list show through getImgList.
     */
    private List<ImageListEntity> imgList;
    private long UPDATE_TIME;

    public long getUPDATE_TIME() {
        return UPDATE_TIME;
    }

    public void setUPDATE_TIME(long UPDATE_TIME) {
        this.UPDATE_TIME = UPDATE_TIME;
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

    public int getCATEGORY_ID() {
        return CATEGORY_ID;
    }

    public void setCATEGORY_ID(int CATEGORY_ID) {
        this.CATEGORY_ID = CATEGORY_ID;
    }

    public int getSERVICE_TYPE() {
        return SERVICE_TYPE;
    }

    public void setSERVICE_TYPE(int SERVICE_TYPE) {
        this.SERVICE_TYPE = SERVICE_TYPE;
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



    /**
     * Builds the text by concatenation. String fields are wrapped in single quotes and numbers are
     * not, so NAME "Gym" and ID 7 give NAME='Gym' and ID=7, while a null NAME gives NAME='null'.
     * imgList is rendered with the list's own toString, which calls each element's toString. Field
     * order follows this method, not the declarations: imgList comes right after STATUS, and
     * UPDATE_TIME comes last.
     */
    @Override
    public String toString() {
        return "ListServiceEntity{" +
                "LOCATION_CODE=" + LOCATION_CODE +
                ", NAME='" + NAME + '\'' +
                ", STORE_COUNT=" + STORE_COUNT +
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
                ", CATEGORY_ID=" + CATEGORY_ID +
                ", SERVICE_TYPE=" + SERVICE_TYPE +
                ", WECHAT='" + WECHAT + '\'' +
                ", CONTEXT='" + CONTEXT + '\'' +
                ", TITLE='" + TITLE + '\'' +
                ", SHARE_ID=" + SHARE_ID +
                ", UPDATE_TIME=" + UPDATE_TIME +
                '}';
    }
}
