/*
 * Holds one order content line as fourteen flat fields: ids, counts, status and attribute as ints,
 * and price, times, order id and item name as Strings. It is Serializable, has no behavior beyond
 * accessors, and prints every field in toString.
 */
package com.jalbenex.soku.entity;

import java.io.Serializable;

/**
 * With no serialVersionUID declared, adding, removing or retyping a field changes the default one
 * computed for the class. A stream written before the change then fails to read back with
 * InvalidClassException.
 */
public class OrderListContentEntity implements Serializable{


    /**
     * A String, so arithmetic needs parsing, for example with new BigDecimal(getITEM_PRICE()).
     * That call throws NumberFormatException on non-numeric text and NullPointerException on null.
     */
    private String ITEM_PRICE;
    private int USER_ID;
    /**
     * CREATE_TIME, USED_TIME, UPDATE_TIME and PAY_TIME are unparsed Strings, and no method checks
     * their format or order.
     */
    private String CREATE_TIME;
    /**
     * USED_COUNT and COUNT are separate ints that both default to 0. No method here relates the
     * two, for example by keeping USED_COUNT at or below COUNT.
     */
    private int USED_COUNT;
    private String USED_TIME;
    private String UPDATE_TIME;
    private int ITEM_ID;
    private int STATUS;
    private String PAY_TIME;
    private int ATTRIBUTE;
    /**
     * A String, while ID is an int. Two ORDER_ID values must be compared with equals, not ==.
     */
    private String ORDER_ID;
    private int COUNT;
    private String ITEM_NAME;
    private int ID;

    public String getITEM_PRICE() {
        return ITEM_PRICE;
    }

    public void setITEM_PRICE(String ITEM_PRICE) {
        this.ITEM_PRICE = ITEM_PRICE;
    }

    public int getUSER_ID() {
        return USER_ID;
    }

    public void setUSER_ID(int USER_ID) {
        this.USER_ID = USER_ID;
    }

    public String getCREATE_TIME() {
        return CREATE_TIME;
    }

    public void setCREATE_TIME(String CREATE_TIME) {
        this.CREATE_TIME = CREATE_TIME;
    }

    public int getUSED_COUNT() {
        return USED_COUNT;
    }

    public void setUSED_COUNT(int USED_COUNT) {
        this.USED_COUNT = USED_COUNT;
    }

    public String getUSED_TIME() {
        return USED_TIME;
    }

    public void setUSED_TIME(String USED_TIME) {
        this.USED_TIME = USED_TIME;
    }

    public String getUPDATE_TIME() {
        return UPDATE_TIME;
    }

    public void setUPDATE_TIME(String UPDATE_TIME) {
        this.UPDATE_TIME = UPDATE_TIME;
    }

    public int getITEM_ID() {
        return ITEM_ID;
    }

    public void setITEM_ID(int ITEM_ID) {
        this.ITEM_ID = ITEM_ID;
    }

    public int getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(int STATUS) {
        this.STATUS = STATUS;
    }

    public String getPAY_TIME() {
        return PAY_TIME;
    }

    public void setPAY_TIME(String PAY_TIME) {
        this.PAY_TIME = PAY_TIME;
    }

    public int getATTRIBUTE() {
        return ATTRIBUTE;
    }

    public void setATTRIBUTE(int ATTRIBUTE) {
        this.ATTRIBUTE = ATTRIBUTE;
    }

    public String getORDER_ID() {
        return ORDER_ID;
    }

    public void setORDER_ID(String ORDER_ID) {
        this.ORDER_ID = ORDER_ID;
    }

    public int getCOUNT() {
        return COUNT;
    }

    public void setCOUNT(int COUNT) {
        this.COUNT = COUNT;
    }

    public String getITEM_NAME() {
        return ITEM_NAME;
    }

    public void setITEM_NAME(String ITEM_NAME) {
        this.ITEM_NAME = ITEM_NAME;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    /**
     * Prints the String fields in single quotes and the ints bare, so a null String appears as
     * 'null'.
     */
    @Override
    public String toString() {
        return "OrderListContentEntity{" +
                "ITEM_PRICE='" + ITEM_PRICE + '\'' +
                ", USER_ID=" + USER_ID +
                ", CREATE_TIME='" + CREATE_TIME + '\'' +
                ", USED_COUNT=" + USED_COUNT +
                ", USED_TIME='" + USED_TIME + '\'' +
                ", UPDATE_TIME='" + UPDATE_TIME + '\'' +
                ", ITEM_ID=" + ITEM_ID +
                ", STATUS=" + STATUS +
                ", PAY_TIME='" + PAY_TIME + '\'' +
                ", ATTRIBUTE=" + ATTRIBUTE +
                ", ORDER_ID='" + ORDER_ID + '\'' +
                ", COUNT=" + COUNT +
                ", ITEM_NAME='" + ITEM_NAME + '\'' +
                ", ID=" + ID +
                '}';
    }
}
