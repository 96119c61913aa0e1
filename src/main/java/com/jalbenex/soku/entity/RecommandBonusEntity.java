/*
 * Holds one bonus record as flat mutable state: address and location code, several int counts and
 * ids, a float credit count, two prices and four times as text, plus title, image source, group
 * name and mobile. Each field is read and written only through its getter and setter with no
 * validation, so values pass through unchanged and unset ones stay 0, 0.0 or null. As a
 * Serializable class without a declared serialVersionUID, its computed id shifts whenever fields
 * are added or removed. toString lists every field in declaration order.
 */
package com.jalbenex.soku.entity;

import java.io.Serializable;

public class RecommandBonusEntity implements Serializable {

    private String ADDRESS;
    private int LOCATION_CODE;
    /**
     * STORE_COUNT and TOTAL_STORE are independent ints; nothing here ties one to the other or
     * keeps either from going negative.
     */
    private int STORE_COUNT;
    private int RELATE_SHOP_ID;
    private int PUBLISHER;
    /**
     * The only float field; it prints with Java float formatting, so an unset value shows as
     * CREDIT_COUNT=0.0 and 4.5f as 4.5.
     */
    private float CREDIT_COUNT;
    /**
     * Prices stay as text, so no rounding or arithmetic happens in this class; toString prints
     * ORIGN_PRICE and BONUS_PRICE without the single quotes used for other strings, e.g.
     * BONUS_PRICE=null when unset.
     */
    private String ORIGN_PRICE;
    private int STATUS;
    private String SHOW_TIME;
    private String IMG_SRC;
    private String GROUP_NAME;
    /**
     * This class never increments it; the value is whatever setBUIED_COUNT last stored, or 0.
     */
    private int BUIED_COUNT;
    private int ID;
    private int CATEGORY_ID;
    private int TOTAL_STORE;
    /**
     * START_TIME, END_TIME, SHOW_TIME and PUB_TIME are plain strings with no parsing or ordering
     * check, so an END_TIME earlier than START_TIME is kept as given.
     */
    private String START_TIME;
    /**
     * A raw int; this class attaches no meaning to its values and accepts any of them.
     */
    private int BONUS_TYPE;
    private int SHARE_COUNT;
    private String PUB_TIME;
    private String MOBILE;
    private int READ_COUNT;
    private int AGREE_COUNT;
    private int CATEGORY_ROOT_ID;
    private String BONUS_PRICE;
    private String END_TIME;
    private String TITLE;

    public String getADDRESS() {
        return ADDRESS;
    }

    public void setADDRESS(String ADDRESS) {
        this.ADDRESS = ADDRESS;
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

    public int getRELATE_SHOP_ID() {
        return RELATE_SHOP_ID;
    }

    public void setRELATE_SHOP_ID(int RELATE_SHOP_ID) {
        this.RELATE_SHOP_ID = RELATE_SHOP_ID;
    }

    public int getPUBLISHER() {
        return PUBLISHER;
    }

    public void setPUBLISHER(int PUBLISHER) {
        this.PUBLISHER = PUBLISHER;
    }

    public float getCREDIT_COUNT() {
        return CREDIT_COUNT;
    }

    /**
     * Stores the float as passed, including NaN or negative values, since there is no check.
     */
    public void setCREDIT_COUNT(float CREDIT_COUNT) {
        this.CREDIT_COUNT = CREDIT_COUNT;
    }

    public String getORIGN_PRICE() {
        return ORIGN_PRICE;
    }

    public void setORIGN_PRICE(String ORIGN_PRICE) {
        this.ORIGN_PRICE = ORIGN_PRICE;
    }

    public int getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(int STATUS) {
        this.STATUS = STATUS;
    }

    public String getSHOW_TIME() {
        return SHOW_TIME;
    }

    public void setSHOW_TIME(String SHOW_TIME) {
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

    public int getBUIED_COUNT() {
        return BUIED_COUNT;
    }

    public void setBUIED_COUNT(int BUIED_COUNT) {
        this.BUIED_COUNT = BUIED_COUNT;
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

    public int getTOTAL_STORE() {
        return TOTAL_STORE;
    }

    public void setTOTAL_STORE(int TOTAL_STORE) {
        this.TOTAL_STORE = TOTAL_STORE;
    }

    public String getSTART_TIME() {
        return START_TIME;
    }

    public void setSTART_TIME(String START_TIME) {
        this.START_TIME = START_TIME;
    }

    public int getBONUS_TYPE() {
        return BONUS_TYPE;
    }

    public void setBONUS_TYPE(int BONUS_TYPE) {
        this.BONUS_TYPE = BONUS_TYPE;
    }

    public int getSHARE_COUNT() {
        return SHARE_COUNT;
    }

    public void setSHARE_COUNT(int SHARE_COUNT) {
        this.SHARE_COUNT = SHARE_COUNT;
    }

    public String getPUB_TIME() {
        return PUB_TIME;
    }

    public void setPUB_TIME(String PUB_TIME) {
        this.PUB_TIME = PUB_TIME;
    }

    public String getMOBILE() {
        return MOBILE;
    }

    public void setMOBILE(String MOBILE) {
        this.MOBILE = MOBILE;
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

    public int getCATEGORY_ROOT_ID() {
        return CATEGORY_ROOT_ID;
    }

    public void setCATEGORY_ROOT_ID(int CATEGORY_ROOT_ID) {
        this.CATEGORY_ROOT_ID = CATEGORY_ROOT_ID;
    }

    public String getBONUS_PRICE() {
        return BONUS_PRICE;
    }

    public void setBONUS_PRICE(String BONUS_PRICE) {
        this.BONUS_PRICE = BONUS_PRICE;
    }

    public String getEND_TIME() {
        return END_TIME;
    }

    public void setEND_TIME(String END_TIME) {
        this.END_TIME = END_TIME;
    }

    public String getTITLE() {
        return TITLE;
    }

    public void setTITLE(String TITLE) {
        this.TITLE = TITLE;
    }

    @Override
    public String toString() {
        // Labels are literal text, so a renamed field needs a matching edit here; for a fresh
        // instance this yields ADDRESS='null', LOCATION_CODE=0, CREDIT_COUNT=0.0 and so on up to
        // TITLE='null'.
        return "RecommandBonusEntity{" +
                "ADDRESS='" + ADDRESS + '\'' +
                ", LOCATION_CODE=" + LOCATION_CODE +
                ", STORE_COUNT=" + STORE_COUNT +
                ", RELATE_SHOP_ID=" + RELATE_SHOP_ID +
                ", PUBLISHER=" + PUBLISHER +
                ", CREDIT_COUNT=" + CREDIT_COUNT +
                ", ORIGN_PRICE=" + ORIGN_PRICE +
                ", STATUS=" + STATUS +
                ", SHOW_TIME='" + SHOW_TIME + '\'' +
                ", IMG_SRC='" + IMG_SRC + '\'' +
                ", GROUP_NAME='" + GROUP_NAME + '\'' +
                ", BUIED_COUNT=" + BUIED_COUNT +
                ", ID=" + ID +
                ", CATEGORY_ID=" + CATEGORY_ID +
                ", TOTAL_STORE=" + TOTAL_STORE +
                ", START_TIME='" + START_TIME + '\'' +
                ", BONUS_TYPE=" + BONUS_TYPE +
                ", SHARE_COUNT=" + SHARE_COUNT +
                ", PUB_TIME='" + PUB_TIME + '\'' +
                ", MOBILE='" + MOBILE + '\'' +
                ", READ_COUNT=" + READ_COUNT +
                ", AGREE_COUNT=" + AGREE_COUNT +
                ", CATEGORY_ROOT_ID=" + CATEGORY_ROOT_ID +
                ", BONUS_PRICE=" + BONUS_PRICE +
                ", END_TIME='" + END_TIME + '\'' +
                ", TITLE='" + TITLE + '\'' +
                '}';
    }
}
