/*
 * Holds the flat set of values for one recruitment record. Each private field has a plain getter
 * and setter that read or overwrite it with no checks, and toString joins every field into one
 * line for logging. RecuritDetailEntity holds one of these as its dataItem, next to comments,
 * totals, credits and images. Serializable is implemented without a declared serialVersionUID, so
 * Java derives the stream version from the class's members. Adding, removing or retyping a field
 * therefore makes earlier serialized instances unreadable.
 */
package com.jalbenex.soku.entity;

import java.io.Serializable;

public class RecuritDetailDataItemEntity implements Serializable {
    /**
     * UPDATE_TIME is the only long in this class, while PUB_TIME and SHOW_TIME are kept as
     * Strings; nothing here converts between the two forms, so any comparison of times has to do
     * that itself.
     */
    private long UPDATE_TIME;
    private String ADDRESS;
    private int AGREE_COUNT;
    private int CATEGORY_ID;
    private String COMPANY_NAME;
    private String EMAIL;
    private String GROUP_NAME;
    /**
     * ID and every other int field are primitives, so an instance never given a value reports 0
     * rather than null, and a caller cannot tell an unset field from a real 0.
     */
    private int ID;
    private String IMG_SRC;
    private int IS_BONUS;
    private int JOB_TYPE;
    /**
     * Coordinates are kept as Strings with no parsing or range check here, so any numeric use must
     * parse them and handle malformed text where it is used.
     */
    private String LATITUDE;
    private int LOCATION_CODE;
    private String LONGITUDE;
    private String MOBILE;
    private int PUBLISHER;
    private String PUB_TIME;
    private int READ_COUNT;
    /**
     * SALARY and SALARY_DESC are separate ints and nothing here keeps them consistent; setting one
     * leaves the other as it was.
     */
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
     * Lists the fields in an order unlike their declaration. String values are wrapped in single
     * quotes and unset ones print as the text null, so a fresh instance gives ID=0 and
     * TITLE='null'. EMAIL and MOBILE appear exactly as stored, with no masking.
     */
    @Override
    public String toString() {
        return "RecuritDetailDataItemEntity{" +
                "LOCATION_CODE=" + LOCATION_CODE +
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
