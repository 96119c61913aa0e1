/*
 * Carries one order record as a plain mutable bean: each field is set and read through its own
 * getter and setter, with no validation, defaults or derived values, and toString renders every
 * field as text. Fields start at Java defaults, so numbers read 0 and strings and detailMap read
 * null until set. Instances sit in the data list of OrderListRequestEntity, and each may hold its
 * own list of OrderListContentEntity rows in detailMap.
 */
package com.jalbenex.soku.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Because the class implements Serializable, serializing an instance also walks detailMap, so that
 * list and every element in it must be serializable too, or writeObject throws
 * NotSerializableException.
 */
public class OrderListEntity implements Serializable {

    /**
     * The time-like fields here are long, so they take any 64-bit value; an unset one reads 0,
     * which a caller can't tell apart from a received 0.
     */
    private long EXPIRED;
    /**
     * Both prices are kept as text, not numbers; nothing here parses or checks them, so a caller
     * doing arithmetic must parse first and handle null or malformed text itself.
     */
    private String ITEM_PRICE;
    private int USER_ID;
    private long CREATE_TIME;
    private String TITLE_MSG;
    private String ORDER_PRICE;
    private int BONUS_ID;
    private long UPDATE_TIME;
    private long USED_TIME;
    private int ITEM_ID;
    /**
     * STATUS is a bare int with no constants or checks in this class, so any value is accepted and
     * its meaning lives in the code that reads it.
     */
    private int STATUS;
    private long PAY_TIME;
    private int ADDRESS_CODE;
    private int ATTRIBUTE;
    private String RESERVATION_CODE;
    private String ORDER_ID;
    private int COUNT;
    private int USED_COUNT;
    private String IMG_SRC;
    private String ITEM_NAME;
    private int ID;
    private String TITLE;
    private String DELIVERY_ID;
    private String COMPANY;
    private String EMAIL;
    /**
     * Holds the caller's list itself; the accessors below neither copy nor wrap it.
     */
    private List<OrderListContentEntity> detailMap;

    public int getADDRESS_CODE() {
        return ADDRESS_CODE;
    }

    public void setADDRESS_CODE(int ADDRESS_CODE) {
        this.ADDRESS_CODE = ADDRESS_CODE;
    }

    public int getATTRIBUTE() {
        return ATTRIBUTE;
    }

    public void setATTRIBUTE(int ATTRIBUTE) {
        this.ATTRIBUTE = ATTRIBUTE;
    }

    public int getBONUS_ID() {
        return BONUS_ID;
    }

    public void setBONUS_ID(int BONUS_ID) {
        this.BONUS_ID = BONUS_ID;
    }

    public int getCOUNT() {
        return COUNT;
    }

    public void setCOUNT(int COUNT) {
        this.COUNT = COUNT;
    }

    public int getUSED_COUNT() {
        return USED_COUNT;
    }

    public void setUSED_COUNT(int USED_COUNT) {
        this.USED_COUNT = USED_COUNT;
    }

    public long getCREATE_TIME() {
        return CREATE_TIME;
    }

    public void setCREATE_TIME(long CREATE_TIME) {
        this.CREATE_TIME = CREATE_TIME;
    }

    public long getEXPIRED() {
        return EXPIRED;
    }

    public void setEXPIRED(long EXPIRED) {
        this.EXPIRED = EXPIRED;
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

    public int getITEM_ID() {
        return ITEM_ID;
    }

    public void setITEM_ID(int ITEM_ID) {
        this.ITEM_ID = ITEM_ID;
    }

    public String getITEM_NAME() {
        return ITEM_NAME;
    }

    public void setITEM_NAME(String ITEM_NAME) {
        this.ITEM_NAME = ITEM_NAME;
    }

    public String getITEM_PRICE() {
        return ITEM_PRICE;
    }

    public void setITEM_PRICE(String ITEM_PRICE) {
        this.ITEM_PRICE = ITEM_PRICE;
    }

    public String getORDER_ID() {
        return ORDER_ID;
    }

    public void setORDER_ID(String ORDER_ID) {
        this.ORDER_ID = ORDER_ID;
    }

    /**
     * Returns the stored reference, so adding to or clearing the result changes this order's own
     * detail list; it is null if setDetailMap was never called.
     */
    public List<OrderListContentEntity> getDetailMap() {
        return detailMap;
    }

    public void setDetailMap(List<OrderListContentEntity> detailMap) {
        this.detailMap = detailMap;
    }

    public String getORDER_PRICE() {
        return ORDER_PRICE;
    }

    public void setORDER_PRICE(String ORDER_PRICE) {
        this.ORDER_PRICE = ORDER_PRICE;
    }

    public long getPAY_TIME() {
        return PAY_TIME;
    }

    public void setPAY_TIME(long PAY_TIME) {
        this.PAY_TIME = PAY_TIME;
    }

    public String getRESERVATION_CODE() {
        return RESERVATION_CODE;
    }

    public void setRESERVATION_CODE(String RESERVATION_CODE) {
        this.RESERVATION_CODE = RESERVATION_CODE;
    }

    public int getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(int STATUS) {
        this.STATUS = STATUS;
    }

    public String getTITLE() {
        return TITLE;
    }

    public void setTITLE(String TITLE) {
        this.TITLE = TITLE;
    }

    public String getTITLE_MSG() {
        return TITLE_MSG;
    }

    public void setTITLE_MSG(String TITLE_MSG) {
        this.TITLE_MSG = TITLE_MSG;
    }

    public long getUPDATE_TIME() {
        return UPDATE_TIME;
    }

    public void setUPDATE_TIME(long UPDATE_TIME) {
        this.UPDATE_TIME = UPDATE_TIME;
    }

    public long getUSED_TIME() {
        return USED_TIME;
    }

    public void setUSED_TIME(long USED_TIME) {
        this.USED_TIME = USED_TIME;
    }

    public int getUSER_ID() {
        return USER_ID;
    }

    public void setUSER_ID(int USER_ID) {
        this.USER_ID = USER_ID;
    }

    public String getDELIVERY_ID() {
        return DELIVERY_ID;
    }

    public void setDELIVERY_ID(String DELIVERY_ID) {
        this.DELIVERY_ID = DELIVERY_ID;
    }

    public String getCOMPANY() {
        return COMPANY;
    }

    public void setCOMPANY(String COMPANY) {
        this.COMPANY = COMPANY;
    }

    public String getEMAIL() {
        return EMAIL;
    }

    public void setEMAIL(String EMAIL) {
        this.EMAIL = EMAIL;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and numbers are not, so an ORDER_ID of A1
        // prints as ORDER_ID='A1' and a null string as TITLE='null'. Fields follow declaration
        // order except detailMap, which comes right after ORDER_ID and is rendered through the
        // list's own toString, one entry per element; a null list prints detailMap=null.
        return "OrderListEntity{" +
                "EXPIRED=" + EXPIRED +
                ", ITEM_PRICE='" + ITEM_PRICE + '\'' +
                ", USER_ID=" + USER_ID +
                ", CREATE_TIME=" + CREATE_TIME +
                ", TITLE_MSG='" + TITLE_MSG + '\'' +
                ", ORDER_PRICE='" + ORDER_PRICE + '\'' +
                ", BONUS_ID=" + BONUS_ID +
                ", UPDATE_TIME=" + UPDATE_TIME +
                ", USED_TIME=" + USED_TIME +
                ", ITEM_ID=" + ITEM_ID +
                ", STATUS=" + STATUS +
                ", PAY_TIME=" + PAY_TIME +
                ", ADDRESS_CODE=" + ADDRESS_CODE +
                ", ATTRIBUTE=" + ATTRIBUTE +
                ", RESERVATION_CODE='" + RESERVATION_CODE + '\'' +
                ", ORDER_ID='" + ORDER_ID + '\'' +
                ", detailMap=" + detailMap +
                ", COUNT=" + COUNT +
                ", USED_COUNT=" + USED_COUNT +
                ", IMG_SRC='" + IMG_SRC + '\'' +
                ", ITEM_NAME='" + ITEM_NAME + '\'' +
                ", ID=" + ID +
                ", TITLE='" + TITLE + '\'' +
                ", DELIVERY_ID='" + DELIVERY_ID + '\'' +
                ", COMPANY='" + COMPANY + '\'' +
                ", EMAIL='" + EMAIL + '\'' +
                '}';
    }
}
