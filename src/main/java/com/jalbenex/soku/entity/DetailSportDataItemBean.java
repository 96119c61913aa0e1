/*
 * Holds one record's values as plain fields, each with a getter that returns it and a setter that
 * stores its argument as given, with no checks, conversion or computation. No accessor depends on
 * another, so the setters can be called in any order, and a field never set keeps Java's default
 * of zero, 0.0 or null. The class is Serializable but declares no serialVersionUID, so the runtime
 * derives the stream identifier from the class shape. Adding, removing or retyping a field
 * therefore makes earlier serialized instances unreadable.
 */
package com.jalbenex.soku.entity;

import java.io.Serializable;

/**
 * No toString, equals or hashCode is defined. Printing an instance shows only the class name and
 * an identity hash, and two instances with equal fields are unequal under equals.
 */
public class DetailSportDataItemBean implements Serializable{
    /**
     * IS_ACTV_IMG, IS_USER and IS_FREE are ints rather than booleans, so any int can be stored,
     * not only 0 or 1.
     */
    private int IS_ACTV_IMG;
    /**
     * UPDATE_TIME is the only long among the time fields; START_TIME, END_TIME, PUB_TIME and
     * SHOW_TIME are int, so their setters cannot take anything above 2147483647.
     */
    private long UPDATE_TIME;
    /**
     * PRICE and DOWNPAY are float, which holds about seven significant digits, so totals built
     * from them can drift; adding 0.1f ten times gives about 1.0000001 rather than 1.0.
     */
    private float PRICE;
    private int LOCATION_CODE;
    private int STORE_COUNT;
    /**
     * EXTSTR1 to EXTSTR4 and SMALLTEXT are typed Object, so a reader must check the runtime type
     * or cast, and a wrong cast throws ClassCastException.
     */
    private Object EXTSTR4;
    private int PUBLISHER;
    private String EQPT;
    private int STATUS;
    private Object EXTSTR1;
    private Object EXTSTR3;
    /**
     * LATITUDE and LONGITUDE are double and keep about fifteen significant digits, unlike the
     * float PRICE and DOWNPAY.
     */
    private double LATITUDE;
    private Object EXTSTR2;
    private Object SMALLTEXT;
    private int IS_USER;
    private int SHOW_TIME;
    /**
     * IMG_SRC and the other String fields are stored without trimming or format checks, so MOBILE,
     * WECHAT and ADDRESS hold exactly the text they were given.
     */
    private String IMG_SRC;
    private String GROUP_NAME;
    private int ID;
    private int CATEGORY_ID;
    private String WECHAT;
    private String AGERANGE;
    private String ADDRESS;
    private int START_TIME;
    private int SHARE_COUNT;
    private int REALREAD_COUNT;
    private int PUB_TIME;
    private int PERSON;
    private String MOBILE;
    private String USER_NAME;
    private int READ_COUNT;
    private int AGREE_COUNT;
    private float DOWNPAY;
    private double LONGITUDE;
    private int END_TIME;
    private int IS_FREE;
    private String TITLE;

    /**
     * Getters return the stored field directly; a reference-typed result is the same object the
     * bean holds, so changing a mutable returned object changes the bean's state.
     */
    public int getIS_ACTV_IMG() {
        return IS_ACTV_IMG;
    }

    /**
     * Setters accept any value, including null for reference types, and silently overwrite the
     * previous value.
     */
    public void setIS_ACTV_IMG(int IS_ACTV_IMG) {
        this.IS_ACTV_IMG = IS_ACTV_IMG;
    }

    public long getUPDATE_TIME() {
        return UPDATE_TIME;
    }

    public void setUPDATE_TIME(long UPDATE_TIME) {
        this.UPDATE_TIME = UPDATE_TIME;
    }

    public float getPRICE() {
        return PRICE;
    }

    public void setPRICE(float PRICE) {
        this.PRICE = PRICE;
    }

    public int getLOCATION_CODE() {
        return LOCATION_CODE;
    }

    public void setLOCATION_CODE(int LOCATION_CODE) {
        this.LOCATION_CODE = LOCATION_CODE;
    }

    public int getSTORE_COUNT() {
        return STORE_COUNT;
    }

    public void setSTORE_COUNT(int STORE_COUNT) {
        this.STORE_COUNT = STORE_COUNT;
    }

    /**
     * Returns the stored Object with no cast, so the caller decides what type it is.
     */
    public Object getEXTSTR4() {
        return EXTSTR4;
    }

    public void setEXTSTR4(Object EXTSTR4) {
        this.EXTSTR4 = EXTSTR4;
    }

    public int getPUBLISHER() {
        return PUBLISHER;
    }

    public void setPUBLISHER(int PUBLISHER) {
        this.PUBLISHER = PUBLISHER;
    }

    public String getEQPT() {
        return EQPT;
    }

    public void setEQPT(String EQPT) {
        this.EQPT = EQPT;
    }

    public int getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(int STATUS) {
        this.STATUS = STATUS;
    }

    public Object getEXTSTR1() {
        return EXTSTR1;
    }

    public void setEXTSTR1(Object EXTSTR1) {
        this.EXTSTR1 = EXTSTR1;
    }

    public Object getEXTSTR3() {
        return EXTSTR3;
    }

    public void setEXTSTR3(Object EXTSTR3) {
        this.EXTSTR3 = EXTSTR3;
    }

    public double getLATITUDE() {
        return LATITUDE;
    }

    public void setLATITUDE(double LATITUDE) {
        this.LATITUDE = LATITUDE;
    }

    public Object getEXTSTR2() {
        return EXTSTR2;
    }

    public void setEXTSTR2(Object EXTSTR2) {
        this.EXTSTR2 = EXTSTR2;
    }

    public Object getSMALLTEXT() {
        return SMALLTEXT;
    }

    public void setSMALLTEXT(Object SMALLTEXT) {
        this.SMALLTEXT = SMALLTEXT;
    }

    public int getIS_USER() {
        return IS_USER;
    }

    public void setIS_USER(int IS_USER) {
        this.IS_USER = IS_USER;
    }

    public int getSHOW_TIME() {
        return SHOW_TIME;
    }

    public void setSHOW_TIME(int SHOW_TIME) {
        this.SHOW_TIME = SHOW_TIME;
    }

    public String getIMG_SRC() {
        return IMG_SRC;
    }

    public void setIMG_SRC(String IMG_SRC) {
        this.IMG_SRC = IMG_SRC;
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

    public String getWECHAT() {
        return WECHAT;
    }

    public void setWECHAT(String WECHAT) {
        this.WECHAT = WECHAT;
    }

    public String getAGERANGE() {
        return AGERANGE;
    }

    public void setAGERANGE(String AGERANGE) {
        this.AGERANGE = AGERANGE;
    }

    public String getADDRESS() {
        return ADDRESS;
    }

    public void setADDRESS(String ADDRESS) {
        this.ADDRESS = ADDRESS;
    }

    public int getSTART_TIME() {
        return START_TIME;
    }

    public void setSTART_TIME(int START_TIME) {
        this.START_TIME = START_TIME;
    }

    public int getSHARE_COUNT() {
        return SHARE_COUNT;
    }

    public void setSHARE_COUNT(int SHARE_COUNT) {
        this.SHARE_COUNT = SHARE_COUNT;
    }

    public int getREALREAD_COUNT() {
        return REALREAD_COUNT;
    }

    public void setREALREAD_COUNT(int REALREAD_COUNT) {
        this.REALREAD_COUNT = REALREAD_COUNT;
    }

    public int getPUB_TIME() {
        return PUB_TIME;
    }

    public void setPUB_TIME(int PUB_TIME) {
        this.PUB_TIME = PUB_TIME;
    }

    public int getPERSON() {
        return PERSON;
    }

    public void setPERSON(int PERSON) {
        this.PERSON = PERSON;
    }

    public String getMOBILE() {
        return MOBILE;
    }

    public void setMOBILE(String MOBILE) {
        this.MOBILE = MOBILE;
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

    public int getAGREE_COUNT() {
        return AGREE_COUNT;
    }

    public void setAGREE_COUNT(int AGREE_COUNT) {
        this.AGREE_COUNT = AGREE_COUNT;
    }

    public float getDOWNPAY() {
        return DOWNPAY;
    }

    public void setDOWNPAY(float DOWNPAY) {
        this.DOWNPAY = DOWNPAY;
    }

    public double getLONGITUDE() {
        return LONGITUDE;
    }

    /**
     * Setters for the double and float fields also accept NaN and infinities, since nothing checks
     * the argument.
     */
    public void setLONGITUDE(double LONGITUDE) {
        this.LONGITUDE = LONGITUDE;
    }

    public int getEND_TIME() {
        return END_TIME;
    }

    public void setEND_TIME(int END_TIME) {
        this.END_TIME = END_TIME;
    }

    public int getIS_FREE() {
        return IS_FREE;
    }

    public void setIS_FREE(int IS_FREE) {
        this.IS_FREE = IS_FREE;
    }

    public String getTITLE() {
        return TITLE;
    }

    public void setTITLE(String TITLE) {
        this.TITLE = TITLE;
    }
}
