/*
 * Carries one record's data as plain fields with paired getters and setters, plus a toString that
 * renders every field in declaration order. DiscountDetailEntity holds an instance of it as its
 * dataItem. Accessors store and return values without checks or conversion, so unset primitives
 * read as zero and unset strings as null. Unlike DetailSportDataItemBean, all of its time values
 * are Strings, and the prices ORIGN_PRICE and BONUS_PRICE are float.
 */
package com.jalbenex.soku.entity;

import java.io.Serializable;

/**
 * The class is Serializable with no declared serialVersionUID, so any change to the fields alters
 * the derived stream identifier and makes older serialized instances unreadable. equals and
 * hashCode are not overridden, so two instances with identical fields compare unequal.
 */
public class DiscountDetailDataItemEntity implements Serializable {

    private String SMALL_TEXT;
    private int LOCATION_CODE;
    private int STORE_COUNT;
    private int RELATE_SHOP_ID;
    private int PUBLISHER;
    /**
     * CREDIT_COUNT is float while the other *_COUNT fields are int, so it can hold fractions such
     * as 2.5.
     */
    private float CREDIT_COUNT;
    /**
     * ORIGN_PRICE is float here but a String in DiscountListEntity, so moving a value between the
     * two needs an explicit conversion. Float.parseFloat, for example, throws
     * NumberFormatException on non-numeric text.
     */
    private float ORIGN_PRICE;
    private int STATUS;
    /**
     * SHOW_TIME, START_TIME, PUB_TIME and END_TIME are Strings that are never parsed, so comparing
     * two of them uses text order, in which "9" sorts after "10".
     */
    private String SHOW_TIME;
    private String IMG_SRC;
    private String GROUP_NAME;
    private int BUIED_COUNT;
    private int ID;
    private int CATEGORY_ID;
    private String ADDRESS;
    private int TOTAL_STORE;
    private String START_TIME;
    private int BONUS_TYPE;
    private int SHARE_COUNT;
    private String PUB_TIME;
    private String MOBILE;
    private String USER_NAME;
    private int READ_COUNT;
    private int AGREE_COUNT;
    /**
     * CATEGORY_ROOT_ID and CATEGORY_ID are independent ints; nothing here keeps them consistent
     * with each other.
     */
    private int CATEGORY_ROOT_ID;
    /**
     * BONUS_PRICE is float; its counterpart in DiscountListEntity is a String, as with
     * ORIGN_PRICE.
     */
    private float BONUS_PRICE;
    private String END_TIME;
    private String TITLE;
    /**
     * ISADULT is an int, not a boolean, so any int can be stored, not only 0 or 1.
     */
    private int ISADULT;

    /**
     * The accessors below follow a roughly alphabetical order rather than field order, with
     * SMALL_TEXT and ISADULT placed last.
     */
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

    /**
     * Returns the float as stored; no rounding to two decimal places is applied.
     */
    public float getBONUS_PRICE() {
        return BONUS_PRICE;
    }

    public void setBONUS_PRICE(float BONUS_PRICE) {
        this.BONUS_PRICE = BONUS_PRICE;
    }

    public int getBONUS_TYPE() {
        return BONUS_TYPE;
    }

    public void setBONUS_TYPE(int BONUS_TYPE) {
        this.BONUS_TYPE = BONUS_TYPE;
    }

    public int getBUIED_COUNT() {
        return BUIED_COUNT;
    }

    public void setBUIED_COUNT(int BUIED_COUNT) {
        this.BUIED_COUNT = BUIED_COUNT;
    }

    public int getCATEGORY_ID() {
        return CATEGORY_ID;
    }

    public void setCATEGORY_ID(int CATEGORY_ID) {
        this.CATEGORY_ID = CATEGORY_ID;
    }

    public int getCATEGORY_ROOT_ID() {
        return CATEGORY_ROOT_ID;
    }

    public void setCATEGORY_ROOT_ID(int CATEGORY_ROOT_ID) {
        this.CATEGORY_ROOT_ID = CATEGORY_ROOT_ID;
    }

    public float getCREDIT_COUNT() {
        return CREDIT_COUNT;
    }

    public void setCREDIT_COUNT(float CREDIT_COUNT) {
        this.CREDIT_COUNT = CREDIT_COUNT;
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

    public int getLOCATION_CODE() {
        return LOCATION_CODE;
    }

    public void setLOCATION_CODE(int LOCATION_CODE) {
        this.LOCATION_CODE = LOCATION_CODE;
    }

    public String getMOBILE() {
        return MOBILE;
    }

    public void setMOBILE(String MOBILE) {
        this.MOBILE = MOBILE;
    }

    public float getORIGN_PRICE() {
        return ORIGN_PRICE;
    }

    public void setORIGN_PRICE(float ORIGN_PRICE) {
        this.ORIGN_PRICE = ORIGN_PRICE;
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

    public int getRELATE_SHOP_ID() {
        return RELATE_SHOP_ID;
    }

    public void setRELATE_SHOP_ID(int RELATE_SHOP_ID) {
        this.RELATE_SHOP_ID = RELATE_SHOP_ID;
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

    public int getTOTAL_STORE() {
        return TOTAL_STORE;
    }

    public void setTOTAL_STORE(int TOTAL_STORE) {
        this.TOTAL_STORE = TOTAL_STORE;
    }

    public String getUSER_NAME() {
        return USER_NAME;
    }

    public void setUSER_NAME(String USER_NAME) {
        this.USER_NAME = USER_NAME;
    }

    /**
     * Returns the text as it was set, or null if it was never set.
     */
    public String getSMALL_TEXT() {
        return SMALL_TEXT;
    }

    public void setSMALL_TEXT(String SMALL_TEXT) {
        this.SMALL_TEXT = SMALL_TEXT;
    }

    public int getISADULT() {
        return ISADULT;
    }

    public void setISADULT(int ISADULT) {
        this.ISADULT = ISADULT;
    }

    /**
     * Builds the text by string concatenation, so a null String field prints as null inside
     * quotes. TITLE='null', for example, looks the same as the literal text "null".
     */
    @Override
    public String toString() {
        // Text fields and the float prices ORIGN_PRICE and BONUS_PRICE are wrapped in single
        // quotes, so a price of 9.9 appears as ORIGN_PRICE='9.9', while int fields appear bare, as
        // in ID=7. MOBILE, USER_NAME and ADDRESS are included, so their contents appear wherever
        // this text is written.
        return "DiscountDetailDataItemEntity{" +
                "SMALL_TEXT='" + SMALL_TEXT + '\'' +
                ", LOCATION_CODE=" + LOCATION_CODE +
                ", STORE_COUNT=" + STORE_COUNT +
                ", RELATE_SHOP_ID=" + RELATE_SHOP_ID +
                ", PUBLISHER=" + PUBLISHER +
                ", CREDIT_COUNT=" + CREDIT_COUNT +
                ", ORIGN_PRICE='" + ORIGN_PRICE + '\'' +
                ", STATUS=" + STATUS +
                ", SHOW_TIME='" + SHOW_TIME + '\'' +
                ", IMG_SRC='" + IMG_SRC + '\'' +
                ", GROUP_NAME='" + GROUP_NAME + '\'' +
                ", BUIED_COUNT=" + BUIED_COUNT +
                ", ID=" + ID +
                ", CATEGORY_ID=" + CATEGORY_ID +
                ", ADDRESS='" + ADDRESS + '\'' +
                ", TOTAL_STORE=" + TOTAL_STORE +
                ", START_TIME='" + START_TIME + '\'' +
                ", BONUS_TYPE=" + BONUS_TYPE +
                ", SHARE_COUNT=" + SHARE_COUNT +
                ", PUB_TIME='" + PUB_TIME + '\'' +
                ", MOBILE='" + MOBILE + '\'' +
                ", USER_NAME='" + USER_NAME + '\'' +
                ", READ_COUNT=" + READ_COUNT +
                ", AGREE_COUNT=" + AGREE_COUNT +
                ", CATEGORY_ROOT_ID=" + CATEGORY_ROOT_ID +
                ", BONUS_PRICE='" + BONUS_PRICE + '\'' +
                ", END_TIME='" + END_TIME + '\'' +
                ", TITLE='" + TITLE + '\'' +
                ", ISADULT=" + ISADULT +
                '}';
    }
}
