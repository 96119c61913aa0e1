/*
 * Holds one bonus record as a serializable bean whose private fields are read and written only
 * through matching getters and setters. The accessors store values as given, with no checks or
 * conversion, and toString joins all fields into one line. Apart from toString, no method touches
 * more than one field, so fields can be set in any order.
 */
package com.jalbenex.soku.entity;

import java.io.Serializable;

/**
 * @ClassName: BonusEntity
 * @Description: 红包实例
 */
public class BonusEntity implements Serializable {

    private int ATTRIBUTE;
    private int BONUS_ID;
    private String EXPIRED;
    private int ID;
    private String ITEM_NAME;
    /**
     * Prices are kept as strings, so any numeric use needs parsing by the caller, and nothing here
     * checks their format.
     */
    private String ITEM_PRICE;
    private int ORDER_NUM;
    private int STATUS;
    /**
     * TOTAL_NUM, USED_NUM and ORDER_NUM are independent ints, and nothing here keeps USED_NUM
     * within TOTAL_NUM, so callers must keep any such relation themselves.
     */
    private int TOTAL_NUM;
    private int USED_NUM;
    private String ORGIN_PRICE;
    /**
     * Starts at 0 explicitly, the same value an int field gets by default, so a new instance
     * reports 0 until setCount is called.
     */
    private int count = 0;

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

    public String getEXPIRED() {
        return EXPIRED;
    }

    public void setEXPIRED(String EXPIRED) {
        this.EXPIRED = EXPIRED;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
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

    public int getORDER_NUM() {
        return ORDER_NUM;
    }

    public void setORDER_NUM(int ORDER_NUM) {
        this.ORDER_NUM = ORDER_NUM;
    }

    public int getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(int STATUS) {
        this.STATUS = STATUS;
    }

    public int getTOTAL_NUM() {
        return TOTAL_NUM;
    }

    public void setTOTAL_NUM(int TOTAL_NUM) {
        this.TOTAL_NUM = TOTAL_NUM;
    }

    public int getUSED_NUM() {
        return USED_NUM;
    }

    public void setUSED_NUM(int USED_NUM) {
        this.USED_NUM = USED_NUM;
    }

    public String getORGIN_PRICE() {
        return ORGIN_PRICE;
    }

    public void setORGIN_PRICE(String ORGIN_PRICE) {
        this.ORGIN_PRICE = ORGIN_PRICE;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public String toString() {
        // Prints fields in an order unlike the declarations; EXPIRED and ITEM_NAME are quoted
        // while the two price strings are not, so a price of 9.9 shows as ITEM_PRICE=9.9 and a
        // null one as ITEM_PRICE=null.
        return "BonusEntity{" +
                "USED_NUM=" + USED_NUM +
                ", EXPIRED='" + EXPIRED + '\'' +
                ", ORDER_NUM=" + ORDER_NUM +
                ", ITEM_PRICE=" + ITEM_PRICE +
                ", ITEM_NAME='" + ITEM_NAME + '\'' +
                ", ID=" + ID +
                ", BONUS_ID=" + BONUS_ID +
                ", TOTAL_NUM=" + TOTAL_NUM +
                ", STATUS=" + STATUS +
                ", ATTRIBUTE=" + ATTRIBUTE +
                ", ORGIN_PRICE=" + ORGIN_PRICE +
                ", count=" + count +
                '}';
    }
}
