/*
 * Carries one recruitment entry as it appears in a list. It has the same core fields as
 * RecuritDetailDataItemEntity, plus STORE_TIME, SHARE_ID and an imgList of image entries. Each
 * getter and setter reads or replaces one field with no validation, and toString concatenates all
 * of them, imgList included. RecuritListRequestEntity collects instances of this class in its data
 * list. No serialVersionUID is declared, so any member change alters the Serializable stream
 * version derived from the class.
 */
package com.jalbenex.soku.entity;

import java.io.Serializable;
import java.util.List;

public class RecuritListEntity implements Serializable {
    private long UPDATE_TIME;
    /**
     * STORE_TIME is a String while UPDATE_TIME and PUB_TIME are longs, and nothing here converts
     * between these forms.
     */
    private String STORE_TIME;
    /**
     * SHARE_ID and STORE_TIME exist only in this list form; RecuritDetailDataItemEntity has no
     * fields for them.
     */
    private int SHARE_ID;
    private String ADDRESS;
    private int AGREE_COUNT;
    private int CATEGORY_ID;
    private String COMPANY_NAME;
    private String EMAIL;
    private String GROUP_NAME;
    /**
     * ID and the other int fields are primitives, so an entry never given a value reports 0 rather
     * than null.
     */
    private int ID;
    private String IMG_SRC;
    private int IS_BONUS;
    private int JOB_TYPE;
    private String LATITUDE;
    private int LOCATION_CODE;
    private String LONGITUDE;
    private String MOBILE;
    private int PUBLISHER;
    /**
     * PUB_TIME is a long here but a String in RecuritDetailDataItemEntity, so moving a value
     * between the list and detail forms needs an explicit conversion.
     */
    private long PUB_TIME;
    private int READ_COUNT;
    private int SALARY;
    private int SALARY_DESC;
    private int SHARE_COUNT;
    private String SHOW_TIME;
    private int STATUS;
    private int STORE_COUNT;
    private String TITLE;
    private String USER_NAME;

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

    public int getCATEGORY_ID() {
        return CATEGORY_ID;
    }

    public void setCATEGORY_ID(int CATEGORY_ID) {
        this.CATEGORY_ID = CATEGORY_ID;
    }

    public String getCOMPANY_NAME() {
        return COMPANY_NAME;
    }

    public void setCOMPANY_NAME(String COMPANY_NAME) {
        this.COMPANY_NAME = COMPANY_NAME;
    }

    public String getEMAIL() {
        return EMAIL;
    }

    public void setEMAIL(String EMAIL) {
        this.EMAIL = EMAIL;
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
     * Returns the stored list itself, not a copy, so changes made through the result are seen by
     * this entity. It is null until setImgList runs.
     */
    public List<ImageListEntity> getImgList() {
        return imgList;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list also show
     * up here and in toString.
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

    public int getJOB_TYPE() {
        return JOB_TYPE;
    }

    public void setJOB_TYPE(int JOB_TYPE) {
        this.JOB_TYPE = JOB_TYPE;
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

    public int getSALARY() {
        return SALARY;
    }

    public void setSALARY(int SALARY) {
        this.SALARY = SALARY;
    }

    public int getSALARY_DESC() {
        return SALARY_DESC;
    }

    public void setSALARY_DESC(int SALARY_DESC) {
        this.SALARY_DESC = SALARY_DESC;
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
     * Declared after the accessors that use it, which Java allows because member order in a class
     * body does not affect methods. It defaults to null.
     */
    private List<ImageListEntity> imgList;

    /**
     * imgList is printed through the list's own toString, which for standard lists calls each
     * ImageListEntity's toString; a null imgList prints as imgList=null. Unset String fields print
     * as 'null' and unset ints as 0.
     */
    @Override
    public String toString() {
        return "RecuritListEntity{" +
                "STORE_TIME='" + STORE_TIME + '\'' +
                ", SHARE_ID=" + SHARE_ID +
                ", LOCATION_CODE=" + LOCATION_CODE +
                ", STORE_COUNT=" + STORE_COUNT +
                ", IS_BONUS=" + IS_BONUS +
                ", COMPANY_NAME='" + COMPANY_NAME + '\'' +
                ", PUBLISHER=" + PUBLISHER +
                ", STATUS=" + STATUS +
                ", LATITUDE='" + LATITUDE + '\'' +
                ", SALARY=" + SALARY +
                ", SHOW_TIME='" + SHOW_TIME + '\'' +
                ", IMG_SRC='" + IMG_SRC + '\'' +
                ", GROUP_NAME='" + GROUP_NAME + '\'' +
                ", ID=" + ID +
                ", EMAIL='" + EMAIL + '\'' +
                ", CATEGORY_ID=" + CATEGORY_ID +
                ", ADDRESS='" + ADDRESS + '\'' +
                ", SHARE_COUNT=" + SHARE_COUNT +
                ", PUB_TIME='" + PUB_TIME + '\'' +
                ", imgList=" + imgList +
                ", MOBILE='" + MOBILE + '\'' +
                ", USER_NAME='" + USER_NAME + '\'' +
                ", READ_COUNT=" + READ_COUNT +
                ", AGREE_COUNT=" + AGREE_COUNT +
                ", LONGITUDE='" + LONGITUDE + '\'' +
                ", JOB_TYPE=" + JOB_TYPE +
                ", SALARY_DESC=" + SALARY_DESC +
                ", TITLE='" + TITLE + '\'' +
                ", UPDATE_TIME=" + UPDATE_TIME +
                '}';
    }
}
